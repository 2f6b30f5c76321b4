package com.quanoto.gjbd.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.gy.mbaselibrary.App;
import com.gy.mbaselibrary.dialog.NetDialog;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.activity.LoginActivity;
import com.quanoto.gjbd.net.bean.BaseBean;

import java.util.List;
import java.util.Map;

/**
 * Parent of every screen. onCreate runs intScreen, sets the layout from setContentView(), binds it
 * with ButterKnife, then runs initTitle, initView, initData and initListener in that order. Every
 * request a screen makes with itself as listener reports back through success and fail here.
 */
public abstract class ProjectBaseActivity extends FragmentActivity implements BaseRequest.ActivityResponseListener
{
	/**
	 * Paged lists start at page 1 with 10 items a page; screens that page differently set their
	 * own values in initData (KnowledgeLikeActivity keeps these).
	 */
	protected int currentPage = 1;
	protected int pageSize = 10;

	private NetDialog netDialog;

	private FragmentManager fragmentManager;
	private Fragment currentFragment;

	/**
	 * Window setup that must happen before the layout is set (status bar flags and colours).
	 */
	protected abstract void intScreen();

	/**
	 * @return the layout resource of this screen
	 */
	protected abstract int setContentView();

	protected abstract void initTitle();

	protected abstract void initView();

	protected abstract void initData(Bundle savedInstanceState);

	protected abstract void initListener();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		intScreen();
		setContentView(setContentView());
		ButterKnife.bind(this);
		initTitle();
		initView();
		initData(savedInstanceState);
		initListener();
	}

	public Context getCurrentContext()
	{
		return this;
	}

	public void goTo(Class<?> cls)
	{
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}

	/**
	 * The bundle's entries become the intent's extras, read there with getIntent().getXxxExtra.
	 */
	public void goTo(Class<?> cls, Bundle bundle)
	{
		Intent intent = new Intent(this, cls);
		if(bundle != null)
			intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Starts the screen for a result, which comes back to onActivityResult with this requestCode.
	 */
	public void goTo(Class<?> cls, int requestCode)
	{
		Intent intent = new Intent(this, cls);
		startActivityForResult(intent, requestCode);
	}

	public void goToAndFinish(Class<?> cls)
	{
		goTo(cls);
		finish();
	}

	/**
	 * The plain forms show a dialog that the user cannot dismiss; the request's reply hides it.
	 */
	public void showNetDialog()
	{
		showNetDialog(null, false);
	}

	public void showNetDialog(String text)
	{
		showNetDialog(text, false);
	}

	/**
	 * An empty text shows the spinner alone. cancelable lets back or a tap outside close the
	 * dialog, for waits that may never get a reply (the WeChat and QQ apps, payment).
	 */
	public void showNetDialog(String text, boolean cancelable)
	{
		if(netDialog == null)
			netDialog = new NetDialog(this, R.style.common_dialog_base);
		netDialog.setCancelable(cancelable);
		netDialog.setCanceledOnTouchOutside(cancelable);
		if(StringUtil.isEmpty(text))
			netDialog.show();
		else
			netDialog.show(text);
	}

	public void hideNetDialog()
	{
		if(netDialog != null && netDialog.isShowing())
			netDialog.dismiss();
	}

	/**
	 * true gives dark status bar text and icons (for light title bars), false light ones. It only
	 * takes effect from API 23, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists.
	 */
	protected void changeStatusBarTextImgColor(boolean isBlack)
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			View decorView = getWindow().getDecorView();
			int visibility = decorView.getSystemUiVisibility();
			if(isBlack)
				visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			else
				visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			decorView.setSystemUiVisibility(visibility);
		}
	}

	@Override
	public void parseNetworkResponse(String url, String finalurl, List<String> list)
	{

	}

	@Override
	public <T> void success(String url, String finalurl, T baseBean, String response, Object tag,
	                        Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams)
	{
		// A BaseBean with statue 1 shows its message, opens LoginActivity, logs out and closes
		// every other activity, in that order. Any other status, or a non-BaseBean, does nothing
		// here.
		if(baseBean != null && baseBean instanceof BaseBean)
		{
			BaseBean bBean = (BaseBean) baseBean;
			if(bBean.getStatue() == 1)
			{
				ToastUtil.showToast(getCurrentContext(), bBean.getMessage());
				goTo(LoginActivity.class);
				ProjectApp.getInstance().loginOut();
				ProjectApp.getInstance().destoryOther(LoginActivity.class);
			}
		}
	}

	@Override
	public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap,
	                 Map<String, String> params, Map<String, String> headParams)
	{
		// Debug builds show the exception and url; other builds show only a fixed failure text.
		if(App.getInstance().isDebug())
		{
			ToastUtil.showToast(getCurrentContext(), e.toString() + " url:" + url);
		}
		else
		{
			ToastUtil.showToast(getCurrentContext(), "请求失败");
		}
	}

	/**
	 * Fragment切换：真切换
	 *
	 * @param to     目标Fragment
	 * @param frId   切入位置
	 */
	protected void switchContent(Fragment to, int frId)
	{
		if(fragmentManager == null)
			fragmentManager = getSupportFragmentManager();
		// A null target, or the one already shown, is a no-op.
		if(to == null || to == currentFragment)
			return;
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if(currentFragment != null)
		{
			// The previous fragment is hidden, not removed, so it keeps its state. A target is
			// added the first time and only shown after that.
			if(!to.isAdded())
			{
				transaction.hide(currentFragment).add(frId, to).commit();
			}
			else
			{
				transaction.hide(currentFragment).show(to).commit();
			}
		}
		else
		{
			transaction.add(frId, to).commit();
		}
		currentFragment = to;
	}
}
