/*
 * Small modal loading dialog with a spinning image and an optional label. show(text) may be called
 * again while the dialog is open to change or hide the label. The animation starts only when the
 * dialog actually appears, and the dismiss listener clears it so the next show starts it fresh.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.R;

public class LoadingDialog extends Dialog
{
	private Animation animation;
	private ImageView iv_image;
	private TextView tv_text;

	public LoadingDialog(Context context)
	{
		super(context);
		init();
	}

	public LoadingDialog(Context context, int themeResId)
	{
		super(context, themeResId);
		init();
	}

	protected LoadingDialog(Context context, boolean cancelable, OnCancelListener cancelListener)
	{
		super(context, cancelable, cancelListener);
		init();
	}

	private void init()
	{
		View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
		setContentView(view);
		iv_image = (ImageView) view.findViewById(R.id.iv_image);
		tv_text = (TextView) view.findViewById(R.id.tv_text);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		// No dim, so the screen behind stays fully visible; the width is fixed at 150dp.
		window.setDimAmount(0);
		WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.dp2px(150,getContext());
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
		setOnDismissListener(new OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialogInterface)
			{
				// Animation is cleared on dismiss, so a later show loads a new one.
				iv_image.clearAnimation();
				animation = null;
			}
		});
	}

	@Override
	public void show()
	{
		// The plain show goes through show(String) with null, taking the same label branch.
		this.show(null);
	}

	public void show(String text)
	{
		// Already showing: skips super.show and the animation reload, so a repeat call only
		// touches the label.
		if(!isShowing())
		{
			super.show();
			animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_base);
			iv_image.setAnimation(animation);
		}
		// Empty text hides the label; any other text is set and the label made visible.
		if(StringUtil.isEmpty(text))
		{
			if(tv_text.getVisibility() == View.VISIBLE)
				tv_text.setVisibility(View.GONE);
		}
		else
		{
			tv_text.setText(text);
			if(tv_text.getVisibility() == View.GONE)
				tv_text.setVisibility(View.VISIBLE);
		}
	}
}
