/*
 * Three-wheel cascading picker dialog anchored to the bottom of the screen. init inflates the
 * layout, sizes the window, wires cancel, and gives each wheel the same Holo style and an empty
 * ArrayWheelAdapter. setData loads wheel one with the top list, wheel two with the child list for
 * wheel one's index, and wheel three with the grandchild list for both indices. Selection
 * listeners on wheels one and two reload the wheels below them. Cancel works from construction,
 * but confirm does nothing until a setData overload has run.
 */
package com.wx.wheelview.weelview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wx.wheelview.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.util.WheelUtils;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

/**
 * 三级联动选择Dialog
 */
public class ThreePickerDialog<T> extends Dialog {

    WheelView wv_wheel1;
    WheelView wv_wheel2;
    WheelView wv_wheel3;

    TextView tv_confirm;

    public WheelView getWv_wheel1() {
        return wv_wheel1;
    }

    public void setWv_wheel1(WheelView wv_wheel1) {
        this.wv_wheel1 = wv_wheel1;
    }

    public WheelView getWv_wheel2() {
        return wv_wheel2;
    }

    public void setWv_wheel2(WheelView wv_wheel2) {
        this.wv_wheel2 = wv_wheel2;
    }

    public WheelView getWv_wheel3() {
        return wv_wheel3;
    }

    public void setWv_wheel3(WheelView wv_wheel3) {
        this.wv_wheel3 = wv_wheel3;
    }

    public ConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public CancelListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    /**
     * The arguments are the three wheels' current indices when confirm is pressed, not the chosen
     * items.
     */
    public interface ConfirmListener {
        void confirmListener(int position1, int position2, int position3);
    }

    public interface CancelListener {
        void cancelListener();
    }

    public ThreePickerDialog(Context context) {
        super(context);
        init();
    }

    public ThreePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected ThreePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_three_picker_base, null);
        this.setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        final Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width less two margins of dp2px(16); the single-column dialog is
        // sized the same way.
        layoutParams.width =  WheelUtils.getScreenWidth(getContext()) - WheelUtils.dp2px(16.0f,getContext())*2;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        wv_wheel1 = (WheelView) this.findViewById(R.id.wv_wheel1);
        wv_wheel2 = (WheelView) this.findViewById(R.id.wv_wheel2);
        wv_wheel3 = (WheelView) this.findViewById(R.id.wv_wheel3);
        tv_confirm = (TextView) this.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) this.findViewById(R.id.tv_cancel);
        // Cancel is wired once here, unlike confirm, which each setData call rewires.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.cancelListener();
                }
            }
        });
        // With the window background cleared, only the inflated layout's own background is drawn.
        window.setBackgroundDrawable(null);
        window.setDimAmount(0.5f);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.holoBorderColor = Color.parseColor("#dcdcdc");
        wheelViewStyle.textColor = Color.parseColor("#999999");
        wheelViewStyle.selectedTextColor = Color.parseColor("#666666");
        wheelViewStyle.textSize = 14;
        wheelViewStyle.selectedTextSize = 16;
        wheelViewStyle.holoBorderHeight = 1;
        // All three wheels get identical settings: three rows, the Holo skin, no looping and their
        // own empty adapter.
        wv_wheel1.setWheelSize(3);
        wv_wheel1.setStyle(wheelViewStyle);
        wv_wheel1.setSkin(WheelView.Skin.Holo);
        wv_wheel1.setLoop(false);
        ArrayWheelAdapter<T> wheelAdapter1 = new ArrayWheelAdapter<>(getContext());
        wv_wheel1.setWheelAdapter(wheelAdapter1);
        wv_wheel2.setWheelSize(3);
        wv_wheel2.setStyle(wheelViewStyle);
        wv_wheel2.setSkin(WheelView.Skin.Holo);
        wv_wheel2.setLoop(false);
        ArrayWheelAdapter<T> wheelAdapter2 = new ArrayWheelAdapter<>(getContext());
        wv_wheel2.setWheelAdapter(wheelAdapter2);
        wv_wheel3.setWheelSize(3);
        wv_wheel3.setStyle(wheelViewStyle);
        wv_wheel3.setSkin(WheelView.Skin.Holo);
        wv_wheel3.setLoop(false);
        ArrayWheelAdapter<T> wheelAdapter3 = new ArrayWheelAdapter<>(getContext());
        wv_wheel3.setWheelAdapter(wheelAdapter3);
    }


    /**
     * datas2.get(i) must be the list for top item i, and datas3.get(i).get(j) the list for top
     * item i and middle item j. datas2, datas3 and datas3.get(0) each need at least one entry, or
     * get(0) throws IndexOutOfBoundsException.
     */
    public void setData(List<T> datas1, List<List<T>> datas2, List<List<List<T>>> datas3) {
        if (wv_wheel1 == null || wv_wheel2 == null || wv_wheel3 == null) {
            return;
        }

        wv_wheel1.setWheelData(datas1);
        // The initial lists assume that both upper wheels start at index 0.
        wv_wheel2.setWheelData(datas2.get(0));
        wv_wheel3.setWheelData(datas3.get(0).get(0));
        wv_wheel1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<T>() {
            @Override
            public void onItemSelected(int position, T data) {
                // Picking a top item resets wheel three to the first middle item's list. For
                // example, top index 2 loads datas2.get(2) and datas3.get(2).get(0).
                wv_wheel2.setWheelData(datas2.get(position));
                wv_wheel3.setWheelData(datas3.get(position).get(0));
            }
        });

        wv_wheel2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<T>() {
            @Override
            public void onItemSelected(int position, T data) {
                // Wheel one's current position picks the branch, so wheel three follows both upper
                // wheels. For example, top 1 and middle 3 load datas3.get(1).get(3).
                wv_wheel3.setWheelData(datas3.get(wv_wheel1.getCurrentPosition()).get(position));
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The positions are read after dismiss; with no confirmListener set, the click
                // only closes the dialog.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.confirmListener(wv_wheel1.getCurrentPosition(), wv_wheel2.getCurrentPosition(), wv_wheel3.getCurrentPosition());
                }
            }
        });
    }

    /**
     * Same cascade for DataBean lists. s1 to s3 go to setSelectionOnly before any data is set. The
     * first lists for wheels two and three come from the preset s1 and s2.
     */
    public void setData(List<DataBean> datas1, List<List<DataBean>> datas2, List<List<List<DataBean>>> datas3,int s1,int s2,int s3) {
        if (wv_wheel1 == null || wv_wheel2 == null || wv_wheel3 == null) {
            return;
        }
        // On a first call the cascade listeners are attached only after the data is loaded, so
        // opening on the preset positions cannot trigger a reset through them.
        wv_wheel1.setSelectionOnly(s1);
        wv_wheel2.setSelectionOnly(s2);
        wv_wheel3.setSelectionOnly(s3);
        wv_wheel1.setWheelData(datas1);
        // s1 and s2 must be valid indices into datas2 and datas3. For example, s1 = 1 and s2 = 2
        // load datas2.get(1) and datas3.get(1).get(2).
        wv_wheel2.setWheelData(datas2.get(s1));
        wv_wheel3.setWheelData(datas3.get(s1).get(s2));
        wv_wheel1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<DataBean>() {
            @Override
            public void onItemSelected(int position, DataBean data) {
                wv_wheel2.setWheelData(datas2.get(position));
                // This is the same reset as in the generic overload: a new top pick puts wheel
                // three on the first middle item's list, and the preset s2 is no longer used.
                wv_wheel3.setWheelData(datas3.get(position).get(0));
            }
        });

        wv_wheel2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<DataBean>() {
            @Override
            public void onItemSelected(int position, DataBean data) {
                wv_wheel3.setWheelData(datas3.get(wv_wheel1.getCurrentPosition()).get(position));
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (confirmListener != null) {
                    // Positions, not DataBean items, are reported, so callers look the chosen
                    // beans up in their own lists.
                    confirmListener.confirmListener(wv_wheel1.getCurrentPosition(), wv_wheel2.getCurrentPosition(), wv_wheel3.getCurrentPosition());
                }
            }
        });
    }
}
