/*
 * Builds a centered, cancelable dialog whose single wired button dismisses it and passes a stored
 * tag to an optional confirm listener. A caller gets a Builder from createBuilder, chains the
 * text, color, background and size setters, then calls create, which fills the inflated views and
 * sizes the window. create passes the right button to setTv_right, whose click handler reads the
 * listener and tag fields when clicked, so both can be set after create returns.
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

public class ConfirmDialog extends Dialog {
    private static Builder builder;

    private TextView tv_right;
    private TextView tv_content;
    private TextView tv_title;

    /**
     * Starts null; the click handler checks it, so without a listener the button only dismisses.
     */
    private ConfirmListener confirmListener;

    /**
     * Forwarded unchanged to the confirm listener, so a shared listener can tell dialogs apart.
     */
    private Object tag;

    public interface ConfirmListener {
        void confirmListener(Object tag);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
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

    public TextView getTv_right() {
        return tv_right;
    }

    /**
     * Storing the view also installs the click handler, so any view passed here becomes the
     * clickable confirm button.
     */
    public void setTv_right(TextView tv_right) {
        this.tv_right = tv_right;
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.confirmListener(tag);
                }
            }
        });
    }

    /**
     * Builder's constructor and setContext are private, but the enclosing class may call them, so
     * this is the only way to get a Builder and set its context.
     */
    public static Builder createBuilder(Context context) {
        Builder builder = new Builder();
        builder.setContext(context);
        return builder;
    }

    public static class Builder {
        private Context context;
        /**
         * -1 marks an unset size: create uses WRAP_CONTENT for the height and an inset screen
         * width for the width, and MATCH_PARENT (also -1) is handled the same way.
         */
        private int height = -1;
        private int width = -1;
        /**
         * 0 leaves the layout's text color; this applies to both leftColor and rightColor.
         */
        private int leftColor;
        private int rightColor;
        private String rightStr;
        private String titleStr;
        private String content;
        /**
         * -1 keeps the layout's own background on the root container.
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

        private Builder setContext(Context context) {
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

        public ConfirmDialog create() {
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_base, null);
            TextView tv_left = view.findViewById(R.id.tv_left);
            TextView tv_right = view.findViewById(R.id.tv_right);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_title = view.findViewById(R.id.tv_title);
            LinearLayout ll_dialog = view.findViewById(R.id.ll_dialog);
            confirmDialog.setContentView(view);
            // Empty or null title or content hides that view with GONE instead of showing blank
            // space.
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
            // Only the left button's color is set here; its text and click behavior come from the
            // layout.
            if (leftColor != 0) {
                tv_left.setTextColor(leftColor);
            }
            if (rightColor != 0) {
                tv_right.setTextColor(rightColor);
            }
            // An empty rightStr keeps the button text from the layout.
            if (!StringUtil.isEmpty(rightStr)) {
                tv_right.setText(rightStr);
            }
            if (bgResource != -1) {
                ll_dialog.setBackgroundResource(bgResource);
            }
            // Back press and outside touches cancel without calling the confirm listener.
            confirmDialog.setCancelable(true);
            confirmDialog.setCanceledOnTouchOutside(true);
            Window window = confirmDialog.getWindow();
            window.setGravity(Gravity.CENTER);

            WindowManager.LayoutParams params = window.getAttributes();
            // For example, if the screen is 720 px wide and dp2px(16) returns 32, the width is 720
            // - 64 = 656.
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

            // The modified params take effect only through setAttributes; the null background lets
            // the layout draw the frame while the rest of the screen is dimmed to half.
            window.setAttributes(params);
            window.setBackgroundDrawable(null);
            window.setDimAmount(0.5f);

            // Only the right button and the content view are handed to the dialog.
            confirmDialog.setTv_right(tv_right);
            confirmDialog.setTv_content(tv_content);
            return confirmDialog;
        }
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
