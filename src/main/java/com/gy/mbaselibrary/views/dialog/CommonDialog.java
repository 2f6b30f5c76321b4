/*
 * Builds a centered, cancelable two-button dialog from an inflated layout, where the left button
 * dismisses and reports a cancel and the right button dismisses and reports a confirm. A caller
 * gets a Builder from createBuilder, chains the text, color, background and size setters, then
 * calls create, which fills the views and sizes the window. create hands the button views to
 * setTv_left and setTv_right, which attach click handlers that read the dialog's listener and tag
 * fields at click time. Because of this, listeners and the tag can be set on the returned dialog
 * before or after it is shown.
 */
package com.gy.mbaselibrary.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gy.mbaselibrary.R;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;

public class CommonDialog extends Dialog {
    private static Builder builder;

    private TextView tv_left;
    private TextView tv_right;
    private TextView tv_content;
    private TextView tv_title;

    /**
     * Both listeners start null, and each click handler checks for null, so a button with no
     * listener only dismisses the dialog.
     */
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    /**
     * Passed unchanged to whichever listener fires, so one listener can tell apart several dialogs
     * that share it.
     */
    private Object tag;

    public interface ConfirmListener {
        void confirmListener(Object tag);
    }

    public interface CancelListener {
        void cancelListener(Object tag);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public TextView getTv_content() {
        return tv_content;
    }

    public void setTv_content(TextView tv_content) {
        this.tv_content = tv_content;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }

    public TextView getTv_left() {
        return tv_left;
    }

    /**
     * Besides storing the view, this installs the cancel click handler, so a view passed here
     * replaces the one create wired up as the clickable left button.
     */
    public void setTv_left(TextView tv_left) {
        this.tv_left = tv_left;
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes before the callback, so the dialog is already closing while the
                // listener runs.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.cancelListener(tag);
                }
            }
        });
    }

    public TextView getTv_right() {
        return tv_right;
    }

    /**
     * Installs the confirm click handler on the given view in the same way setTv_left installs the
     * cancel handler.
     */
    public void setTv_right(TextView tv_right) {
        this.tv_right = tv_right;
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.confirmListener(tag);
                }
            }
        });
    }

    /**
     * The only way to get a Builder from outside, because its constructor is private; it sets the
     * context that create inflates with and measures the screen with.
     */
    public static Builder createBuilder(Context context) {
        Builder builder = new Builder();
        builder.setContext(context);
        return builder;
    }

    public static class Builder {
        private Context context;
        /**
         * -1 means no size was given; create then uses WRAP_CONTENT for the height and an inset
         * screen width for the width, so passing ViewGroup.LayoutParams.MATCH_PARENT (also -1) is
         * treated the same as giving no size.
         */
        private int height = -1;
        private int width = -1;
        /**
         * 0 means unset, so create keeps the layout's text color; a fully transparent color (value
         * 0) can't be applied through these fields.
         */
        private int leftColor;
        private int rightColor;
        private String leftStr;
        private String rightStr;
        private String titleStr;
        private String content;
        /**
         * -1 means keep the layout's own background on the root container.
         */
        private int bgResource = -1;

        private Builder() {}

        public int getBgResource() {
            return bgResource;
        }

        public Builder setBgResource(int bgResource) {
            this.bgResource = bgResource;
            return this;
        }

        private String getLeftStr() {
            return leftStr;
        }

        public Builder setLeftStr(String leftStr) {
            this.leftStr = leftStr;
            return this;
        }

        private String getRightStr() {
            return rightStr;
        }

        public Builder setRightStr(String rightStr) {
            this.rightStr = rightStr;
            return this;
        }

        private String getTitleStr() {
            return titleStr;
        }

        public Builder setTitleStr(String titleStr) {
            this.titleStr = titleStr;
            return this;
        }

        private String getContent() {
            return content;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        private int getLeftColor() {
            return leftColor;
        }

        public Builder setLeftColor(int leftColor) {
            this.leftColor = leftColor;
            return this;
        }

        private int getRightColor() {
            return rightColor;
        }

        public Builder setRightColor(int rightColor) {
            this.rightColor = rightColor;
            return this;
        }

        private Context getContext() {
            return context;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        private int getHeight() {
            return height;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        private int getWidth() {
            return width;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public CommonDialog create() {
            CommonDialog commonDialog = new CommonDialog(context);
            // The layout is inflated with a null parent, so its root's layout params are dropped
            // and the window params set below decide the size.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_commondialog_base, null);
            TextView tv_left = view.findViewById(R.id.tv_left);
            TextView tv_right = view.findViewById(R.id.tv_right);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_title = view.findViewById(R.id.tv_title);
            LinearLayout ll_dialog = view.findViewById(R.id.ll_dialog);

            commonDialog.setContentView(view);
            // Null or empty title or content hides that view with GONE, so it takes no space and
            // the dialog shrinks around what is left.
            if (StringUtil.isEmpty(titleStr)) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setText(titleStr);
            }
            if (StringUtil.isEmpty(content)) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setText(content);
            }
            if (leftColor != 0) {
                tv_left.setTextColor(leftColor);
            }
            // An empty button string keeps the text the layout already gives the button.
            if (!StringUtil.isEmpty(leftStr)) {
                tv_left.setText(leftStr);
            }
            if (rightColor != 0) {
                tv_right.setTextColor(rightColor);
            }
            if (!StringUtil.isEmpty(rightStr)) {
                tv_right.setText(rightStr);
            }
            if (bgResource != -1) {
                ll_dialog.setBackgroundResource(bgResource);
            }
            // Back press and touches outside close the dialog without going through the button
            // handlers, so neither listener is called on those paths.
            commonDialog.setCancelable(true);
            commonDialog.setCanceledOnTouchOutside(true);
            Window window = commonDialog.getWindow();
            window.setGravity(Gravity.CENTER);

            WindowManager.LayoutParams params = window.getAttributes();
            // If getScreenWidth returns 1080 and dp2px(16) returns 48, the width is 1080 - 48 * 2
            // = 984, leaving a 16dp margin on each side.
            if (width == -1) {
                int screenWidth = ScreenUtil.getScreenWidth(getContext());
                int dpSize16 = ScreenUtil.dp2px(16.0F, getContext());
                params.width = screenWidth - dpSize16 * 2;
            } else {
                params.width = width;
            }
            if (height == -1) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = height;
            }

            // The params were changed in place, and only setAttributes applies them to the window.
            window.setAttributes(params);
            // With the window background removed, the visible frame comes from the layout's own
            // background or from bgResource.
            window.setBackgroundDrawable(null);
            window.setDimAmount(0.5f);

            // Wiring happens last, after all styling, and is what gives the buttons their click
            // behavior.
            commonDialog.setTv_left(tv_left);
            commonDialog.setTv_right(tv_right);
            commonDialog.setTv_content(tv_content);
            return commonDialog;
        }
    }

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
