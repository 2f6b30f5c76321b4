/*
 * Shows a centered, wrap-content loading dialog that spins an image and can show one line of text.
 * show() and show(String) start the rotate_base animation only when the dialog goes from hidden to
 * shown. The dismiss listener set in init clears that animation, so each showing gets a fresh one.
 * Either method can be called while the dialog is already visible to turn the text on or off
 * without restarting the spin.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.gy.mbaselibrary.R;

//加载解析信息
public class NetDialog extends Dialog {
    private ImageView iv_net;
    private TextView tv_text;

    public NetDialog(Context context) {
        super(context);
        init();
    }

    public NetDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected NetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_base_net, null);
        setContentView(view);
        iv_net = view.findViewById(R.id.iv_net);
        tv_text = view.findViewById(R.id.tv_text);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.5f);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);//父类的方法,给Dialog设置width和height
        // Cancel, outside touch and dismiss all end here, so the image never carries an old
        // animation into the next showing.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                iv_net.clearAnimation();
                animation=null;
            }
        });
    }

    /**
     * Set in show and cleared on dismiss, so it is null while the dialog is hidden.
     */
    private Animation animation;

    /**
     * Hides the text on every call, even when already showing. Calling show() after show(String)
     * removes the message but keeps the spin going.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
            animation = AnimationUtils.loadAnimation(getContext(),
                    R.anim.rotate_base);
            iv_net.setAnimation(animation);
        }
        tv_text.setVisibility(View.GONE);
    }

    /**
     * Example: show("A") then show("B") while visible only replaces the text with B; the animation
     * is not reloaded.
     */
    public void show(String str) {
        if (!isShowing()) {
            super.show();
            animation = AnimationUtils.loadAnimation(getContext(),
                    R.anim.rotate_base);
            iv_net.setAnimation(animation);
        }
        tv_text.setVisibility(View.VISIBLE);
        tv_text.setText(str);
    }
}
