/*
 * Shows a bottom-anchored dialog with two linked scroll wheels, where the list on the second wheel
 * depends on the item selected on the first. Each constructor runs init to inflate and style both
 * wheels, and setData then loads the lists and wires the selection and button callbacks, so the
 * confirm and cancel buttons do nothing until setData has run. Confirm closes the dialog and
 * reports both wheel positions plus the caller's tag to the ConfirmListener, while cancel closes
 * it and notifies the CancelListener.
 */
package com.wx.wheelview.weelview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wx.wheelview.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.util.WheelUtils;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class TwoPickerDialog<T> extends Dialog {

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

    /**
     * position2 indexes the inner list of datas2 chosen by position1, and tag is whatever setTag
     * last stored.
     */
    public interface ConfirmListener {
        public void confirmListener(int position1, int position2, Object tag);
    }

    private ConfirmListener confirmListener;

    public ConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface CancelListener {
        public void cancelListener();
    }

    private CancelListener cancelListener;

    public CancelListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }


    WheelView wv_wheel1;
    WheelView wv_wheel2;
    TextView tv_cancel;
    TextView tv_confirm;

    /**
     * Handed back unchanged to the confirm callback so one listener can tell dialogs apart; it
     * stays null unless setTag is called.
     */
    private Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public TwoPickerDialog(Context context) {
        super(context);
        init();
    }

    public TwoPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected TwoPickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {

        // The layout must be set before the findViewById lookups below, which search only the
        // content view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_two_picker_base, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog width is the screen width minus the pixel size of 16dp on each side; if dp2px
        // returns 48, a 1080px screen gives 1080 - 96 = 984.
        lp.width = WheelUtils.getScreenWidth(getContext()) - WheelUtils.dp2px(16, getContext()) * 2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Clearing the window background leaves only the inflated layout visible, and the 0.5 dim
        // half-darkens the screen behind it.
        window.setBackgroundDrawable(null);
        window.setDimAmount(0.5F);
        wv_wheel1 = (WheelView) findViewById(R.id.wv_wheel1);
        wv_wheel2 = (WheelView) findViewById(R.id.wv_wheel2);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        // This one style object is passed to both wheels, so they look alike, while each wheel
        // gets its own adapter instance.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderColor = Color.parseColor("#dcdcdc");
        style.textColor = Color.parseColor("#999999");
        style.selectedTextColor = Color.parseColor("#666666");
        style.textSize = 14;
        style.selectedTextSize = 16;
        style.holoBorderHeight = 1;
        wv_wheel1.setWheelSize(3);
        wv_wheel1.setStyle(style);
        wv_wheel1.setSkin(WheelView.Skin.Holo);
        wv_wheel1.setLoop(true);
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(getContext());
        wv_wheel1.setWheelAdapter(arrayWheelAdapter);
        wv_wheel2.setWheelSize(3);
        wv_wheel2.setStyle(style);
        wv_wheel2.setSkin(WheelView.Skin.Holo);
        wv_wheel2.setLoop(true);
        ArrayWheelAdapter arrayWheelAdapter2 = new ArrayWheelAdapter(getContext());
        wv_wheel2.setWheelAdapter(arrayWheelAdapter2);
    }

    /**
     * datas2 must hold one inner list per item of datas1, in the same order. An empty datas2 makes
     * get(0) throw, and a shorter one throws once the first wheel selects an index it lacks.
     */
    public void setData(List<DataBean> datas1, List<List<DataBean>> datas2) {
        if (wv_wheel1 != null && wv_wheel2 != null) {
            wv_wheel1.setWheelData(datas1);
            wv_wheel2.setWheelData(datas2.get(0));
            // Refill the second wheel with the entries belonging to the first wheel's selection
            wv_wheel1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, Object o) {
                    wv_wheel2.setWheelData(datas2.get(position));
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs with the dialog already dismissed. Both listener fields
                    // are read at click time, so they may be set before or after setData.
                    dismiss();
                    if (confirmListener != null) {
                        confirmListener.confirmListener(wv_wheel1.getCurrentPosition(), wv_wheel2.getCurrentPosition(), tag);
                    }
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (cancelListener != null) {
                        cancelListener.cancelListener();
                    }
                }
            });
        }
    }
}
