/*
 * Single-wheel picker dialog anchored to the bottom of the screen. The constructors run init,
 * which inflates the layout, sizes the window and styles one non-looping Holo WheelView with an
 * empty ArrayWheelAdapter. setData then loads the list, optionally preselects a row, and wires the
 * confirm and cancel buttons, which have no handlers until setData is called. Confirm reports the
 * wheel's current position together with the tag set by setTag. Both buttons dismiss the dialog
 * before notifying their listener.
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
 * 单列选择Dialog
 */
public class OnePickerDialog<T> extends Dialog {

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Handed back unchanged on confirm so that one listener can tell callers apart; it stays null
     * unless setTag is called.
     */
    private Object tag;

    WheelView wv_wheel1;
    TextView tv_confirm;
    TextView tv_cancel;

    public WheelView getWv_wheel1() {
        return wv_wheel1;
    }

    public void setWv_wheel1(WheelView wv_wheel1) {
        this.wv_wheel1 = wv_wheel1;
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

    public interface ConfirmListener {
        /**
         * position1 is the wheel's index at the moment confirm is pressed, and tag is this
         * dialog's tag field.
         */
        void confirmListener(int position1, Object tag);
    }

    public interface CancelListener {
        void cancelListener();
    }

    public OnePickerDialog(Context context) {
        super(context);
        init();
    }

    public OnePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected OnePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_one_picker_base, null);
        this.setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        final Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width less two margins of WheelUtils.dp2px(16); height wraps the
        // layout.
        layoutParams.width =  WheelUtils.getScreenWidth(getContext()) - WheelUtils.dp2px(16.0f,getContext())*2;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setDimAmount(0.5f);
        wv_wheel1 = (WheelView) this.findViewById(R.id.wv_wheel1);
        tv_confirm = (TextView) this.findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.holoBorderColor = Color.parseColor("#dcdcdc");
        wheelViewStyle.textColor = Color.parseColor("#999999");
        wheelViewStyle.selectedTextColor = Color.parseColor("#666666");
        wheelViewStyle.textSize = 14;
        wheelViewStyle.selectedTextSize = 16;
        wheelViewStyle.holoBorderHeight = 1;
        // The wheel shows three rows and does not loop by default; setLoop can change that later.
        wv_wheel1.setWheelSize(3);
        wv_wheel1.setStyle(wheelViewStyle);
        wv_wheel1.setSkin(WheelView.Skin.Holo);
        wv_wheel1.setLoop(false);
        ArrayWheelAdapter<T> wheelAdapter = new ArrayWheelAdapter<>(getContext());
        wv_wheel1.setWheelAdapter(wheelAdapter);
    }

    public void setLoop(boolean isLoop) {
        wv_wheel1.setLoop(isLoop);
    }


    /**
     * -1 means no row is preselected, so the wheel keeps whatever position it has.
     */
    public void setData(List<T> datas1) {
        setData(datas1, -1);
    }

    public void setData(List<T> datas1, int i) {

        // If the wheel was cleared through setWv_wheel1(null), no data loads and the buttons get
        // no listeners.
        if (wv_wheel1 == null) {
            return;
        }
        wv_wheel1.setWheelData(datas1);
        if (i != -1) {
            wv_wheel1.setSelection(i);
        }
        // Each setData call replaces both click listeners. The listener fields are read only at
        // click time, so setConfirmListener may be called before or after setData.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs first; the position is then read from the wheel the dialog still
                // holds.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.confirmListener(wv_wheel1.getCurrentPosition(), tag);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.cancelListener();
                }
            }
        });
    }
}
