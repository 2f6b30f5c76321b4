/*
 * Dialog with four tappable views that each report one index to an XieyiListener: tv_fuwuxieyi 0,
 * tv_yinsizhengce 1, tv_no 2 and tv_yes 3. It never dismisses itself, and cancel, outside touch
 * and the first back press are all blocked, so the listener must close it. The window is the
 * screen width minus 64dp, centered, with the window background removed so only the layout's own
 * background shows.
 */
package com.quanoto.gjbd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.gjbd.R;

public class XieyiYinsiDialog extends Dialog
{
	private XieyiListener xieyiListener;

	public XieyiYinsiDialog(Context context)
	{
		super(context);
		setData();
	}

	/**
	 * Builds the view and wires handlers; all three constructors call it, so the dialog is ready
	 * once constructed.
	 */
	private void setData()
	{
		View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_xieyiyinsi, null);
		TextView tv_fuwuxieyi = (TextView) view.findViewById(R.id.tv_fuwuxieyi);
		TextView tv_yinsizhengce = (TextView) view.findViewById(R.id.tv_yinsizhengce);
		TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
		TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
		tv_fuwuxieyi.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Taps before setXieyiListener are ignored.
				if(xieyiListener != null)
				{
					xieyiListener.xieyiListener(0);
				}
			}
		});
		tv_yinsizhengce.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(xieyiListener != null)
				{
					xieyiListener.xieyiListener(1);
				}
			}
		});
		tv_no.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(xieyiListener != null)
				{
					xieyiListener.xieyiListener(2);
				}
			}
		});
		tv_yes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(xieyiListener != null)
				{
					xieyiListener.xieyiListener(3);
				}
			}
		});
		// Content is set after the handlers are wired, which is fine since they are bound to these
		// view objects.
		setContentView(view);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams params = window.getAttributes();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Leaves 32dp on each side: on a 1080px screen at 3x density, 1080 - 192 = 888px.
		params.width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(64,getContext());
		window.setAttributes(params);
		window.setBackgroundDrawable(null);
		window.setDimAmount(0.5f);
		setOnKeyListener(new OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
			{
				// Only the first back event is consumed; held-key repeats fall through.
				if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
					return true;
				return false;
			}
		});
	}

	public XieyiYinsiDialog(Context context, int themeResId)
	{
		super(context, themeResId);
		setData();
	}

	protected XieyiYinsiDialog(Context context, boolean cancelable, OnCancelListener cancelListener)
	{
		super(context, cancelable, cancelListener);
		setData();
	}

	public void setXieyiListener(XieyiListener xieyiListener)
	{
		this.xieyiListener = xieyiListener;
	}

	public interface XieyiListener
	{
		/**
		 * whichone is 0 to 3, in the order the four views are wired above.
		 */
		void xieyiListener(int whichone);
	}
}
