/*
 * Centered, modal dialog with two action views that report to a KaitongListener: tv_shiyong passes
 * 0 and tv_kaitong passes 1. The dialog never dismisses itself, so the listener owner decides when
 * it closes. Getters expose the text views so callers can set their text after construction.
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

import butterknife.ButterKnife;

import com.quanoto.gjbd.R;

public class KaitongDialog extends Dialog
{
	/**
	 * Package-visible fields, filled in init by findViewById after ButterKnife.bind.
	 */
	TextView tv_kaitong;
	TextView tv_shengyutianshu;
	TextView tv_shiyong;
	KaitongListener kaitongListener;

	public TextView getTv_shengyutianshu()
	{
		return tv_shengyutianshu;
	}

	public TextView getTv_shiyong()
	{
		return tv_shiyong;
	}

	public TextView getTv_kaitong()
	{
		return tv_kaitong;
	}

	public KaitongListener getKaitongListener()
	{
		return kaitongListener;
	}

	public void setKaitongListener(KaitongListener kaitongListener)
	{
		this.kaitongListener = kaitongListener;
	}

	/**
	 * Every constructor runs init, so views and click handlers exist before any getter or show
	 * call.
	 */
	public KaitongDialog(Context context)
	{
		super(context);
		init();
	}

	public KaitongDialog(Context context, int themeResId)
	{
		super(context, themeResId);
		init();
	}

	protected KaitongDialog(Context context, boolean cancelable, OnCancelListener cancelListener)
	{
		super(context, cancelable, cancelListener);
		init();
	}

	private void init()
	{
		View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kaitong, null);
		setContentView(view);
		ButterKnife.bind(this, view);
		tv_shengyutianshu = (TextView) findViewById(R.id.tv_shengyutianshu);
		tv_shiyong = (TextView) findViewById(R.id.tv_shiyong);
		tv_shiyong.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Clicks before a listener is set are dropped rather than failing.
				if(kaitongListener!=null){
					kaitongListener.kaitong(0);
				}
			}
		});
		tv_kaitong = (TextView) findViewById(R.id.tv_kaitong);
		tv_kaitong.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(kaitongListener!=null){
					kaitongListener.kaitong(1);
				}
			}
		});
		// With cancel and outside touch both off, only code can close the dialog.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		window.setDimAmount(0.5f);
		WindowManager.LayoutParams params = window.getAttributes();
		// Wrapping content in both directions lets the layout decide the size.
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
		setOnKeyListener(new OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
			{
				// Consumes the first back press and leaves repeats unhandled.
				if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
					return true;
				return false;
			}
		});
	}

	@Override
	public void show()
	{
		super.show();
	}

	/**
	 * Receives 0 from tv_shiyong and 1 from tv_kaitong.
	 */
	public interface KaitongListener{
		void kaitong(int tag);
	}
}
