/*
 * Modal confirm/cancel dialog, 275dp wide. Both buttons optionally dismiss, controlled by candiss,
 * then pass the caller's tag to the matching XuanzeListener method. The tag lets one listener tell
 * apart several uses of the dialog.
 */
package com.quanoto.gjbd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.gjbd.R;

public class QuerenDialog extends Dialog
{
    private TextView tv_title;
    private TextView tv_cancle;
    private TextView tv_confirm;
    private XuanzeListener xuanzeListener;
    /**
     * Opaque value handed back to the listener unchanged.
     */
    private Object tag;
    /**
     * When false, clicks leave the dialog open and the listener must close it.
     */
    private boolean candiss=true;

    /**
     * Read on each click, so it can change while the dialog is shown.
     */
    public void setCandiss(boolean candiss)
    {
        this.candiss = candiss;
    }

    public TextView getTv_confirm()
    {
        return tv_confirm;
    }

    public TextView getTv_cancle()
    {
        return tv_cancle;
    }

    public TextView getTv_title()
    {
        return tv_title;
    }

    public Object getTag()
    {
        return tag;
    }

    public void setTag(Object tag)
    {
        this.tag = tag;
    }

    public XuanzeListener getXuanzeListener()
    {
        return xuanzeListener;
    }

    public void setXuanzeListener(XuanzeListener xuanzeListener)
    {
        this.xuanzeListener = xuanzeListener;
    }

    public QuerenDialog(Context context)
    {
        super(context);
        init();
    }

    public QuerenDialog(Context context, int themeResId)
    {
        super(context, themeResId);
        init();
    }

    protected QuerenDialog(Context context, boolean cancelable, OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init()
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_queren, null);
        setContentView(view);
        tv_title= (TextView)view.findViewById(R.id.tv_title);
        tv_cancle= (TextView)view.findViewById(R.id.tv_cancle);
        tv_confirm= (TextView)view.findViewById(R.id.tv_confirm);
        // Back and outside touches do not cancel; only the two buttons or code close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window=getWindow();
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.5f);
        WindowManager.LayoutParams params=window.getAttributes();
        params.width=ScreenUtil.dp2px(275,getContext());
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        tv_confirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Dismiss runs before the callback, so the listener sees a dialog already closing
                // and may show it again.
                if(candiss)
                {
                    dismiss();
                }
                if(xuanzeListener!=null)
                {
                    xuanzeListener.confirmListener(tag);
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(candiss)
                {
                    dismiss();
                }
                if(xuanzeListener!=null)
                {
                    xuanzeListener.cancleListener(tag);
                }
            }
        });
    }

    /**
     * Writes to the layout's title view; a String argument picks this overload over Dialog's
     * CharSequence version.
     */
    public void setTitle(String title){
        tv_title.setText(title);
    }

    /**
     * Both methods receive the tag set on the dialog, or null if none was set.
     */
    public interface XuanzeListener
    {
        void confirmListener(Object tag);

        void cancleListener(Object tag);
    }
}
