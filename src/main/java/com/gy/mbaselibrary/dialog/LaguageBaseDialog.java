/*
 * Shows a bottom-anchored dialog with three tappable text rows and reports which row was tapped as
 * an integer code to one listener. Each constructor calls init, which inflates the layout, sizes
 * the window and wires the clicks, so everything is ready before show. The listener is read at
 * click time, so setListener may be called before or after showing. With no listener, taps do
 * nothing and the dialog stays open.
 */
package com.gy.mbaselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gy.mbaselibrary.R;
import com.gy.mbaselibrary.utils.ScreenUtil;

//语言类型选择
public class LaguageBaseDialog extends Dialog {
    TextView tv_putonghua, tv_yingyu, tv_quxiao;
    private LaguageListener laguageListener;
    /**
     * Object the caller may attach and read back; the dialog itself never reads it.
     */
    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public LaguageBaseDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public LaguageBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected LaguageBaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * getWindow is used right away; this relies on the Dialog superclass constructor having
     * created the window before init runs.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_laguage_base, null);
        setContentView(view);
        tv_putonghua = view.findViewById(R.id.tv_putonghua);
        tv_yingyu = view.findViewById(R.id.tv_yingyu);
        tv_quxiao = view.findViewById(R.id.tv_quxiao);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Leaves 16dp of margin on each side. For example, on a 1080px-wide screen at density 3,
        // 16dp is 48px, so the width is 1080 - 96 = 984px.
        lp.width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(16.0f, getContext()) * 2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);//父类的方法,给Dialog设置width和height
        window.setDimAmount(0.5f);//阴影
        // The codes are 0 for tv_putonghua, 1 for tv_yingyu and 2 for tv_quxiao. No handler
        // dismisses the dialog, so closing it is left to the listener, to cancel or to an outside
        // touch.
        tv_putonghua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (laguageListener != null) {
                    laguageListener.laguageListener(0);
                }
            }
        });
        tv_yingyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (laguageListener != null) {
                    laguageListener.laguageListener(1);
                }
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (laguageListener != null) {
                    laguageListener.laguageListener(2);
                }
            }
        });
    }

    public interface LaguageListener {
        void laguageListener(int type);
    }

    /**
     * Replaces any earlier listener; passing null makes all three rows do nothing.
     */
    public void setListener(LaguageListener laguageListener) {
        this.laguageListener = laguageListener;
    }
}
