/*
 * Shared base for the app's fragments on top of LazyFragment. It forwards loading-dialog calls to
 * a hosting ProjectBaseActivity, reacts to network results, watches the soft keyboard and swaps
 * child fragments. Keyboard listeners are attached to the activity's decor view and recorded in
 * keyBoardListeners so onDestroy can detach each one. A success result whose BaseBean status is 1
 * sends the user to LoginActivity and logs out, and a failure shows a toast. switchContent
 * remembers the shown child in currentFragment so later calls hide it rather than replace it.
 */
package com.quanoto.gjbd.base;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gy.mbaselibrary.App;
import com.gy.mbaselibrary.fragment.LazyFragment;
import com.gy.mbaselibrary.inters.IKeyBoardVisibleListener;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.activity.LoginActivity;
import com.quanoto.gjbd.net.bean.BaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ProjectBaseFragment extends LazyFragment
{
	/**
	 * Paging state left for subclasses; nothing in this class reads or writes it.
	 */
	protected int currentPage;
	protected int pageSize;

	private FragmentManager fragmentManager;
	private Fragment currentFragment;

	/**
	 * Calls the listener only when visibility flips, not on every layout pass, and records the
	 * listener so onDestroy can remove it.
	 */
	public void addOnSoftKeyBoardVisibleListener(Activity activity, IKeyBoardVisibleListener listener)
	{
		final View decorView = activity.getWindow().getDecorView();
		ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				Rect rect = new Rect();
				decorView.getWindowVisibleDisplayFrame(rect);
				// The visible frame shrinks while the keyboard covers the window, so the gap to
				// the full decor height is taken as the keyboard height.
				int displayHight = rect.bottom - rect.top;
				int hight = decorView.getHeight();
				int keyboardHeight = hight - displayHight;
				// Under 80% of the window visible counts as open: a 2000px decor view with a
				// 1200px frame gives 0.6, so visible is true and keyboardHeight is 800.
				boolean visible = ((double) displayHight / hight) < 0.8;
				if(visible != isVisiableForLast)
				{
					listener.onSoftKeyBoardVisible(visible, keyboardHeight);
				}
				isVisiableForLast = visible;
			}
		};
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		keyBoardListeners.put(layoutListener, decorView);
	}

	/**
	 * Each of these three dialog calls does nothing unless the host activity is a
	 * ProjectBaseActivity.
	 */
	public void hideNetDialog()
	{
		if(getActivity() instanceof ProjectBaseActivity)
			((ProjectBaseActivity) getActivity()).hideNetDialog();
	}

	public void showNetDialog()
	{
		if(getActivity() instanceof ProjectBaseActivity)
			((ProjectBaseActivity) getActivity()).showNetDialog();
	}

	public void showNetDialog(String text)
	{
		if(getActivity() instanceof ProjectBaseActivity)
			((ProjectBaseActivity) getActivity()).showNetDialog(text);
	}

	protected boolean isVisiableForLast = false;

	// Each keyboard listener with the decor view that holds it, removed when this fragment is destroyed.
	private final Map<ViewTreeObserver.OnGlobalLayoutListener, View> keyBoardListeners = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy()
	{
		// Detaches every keyboard listener first, so none outlives the fragment and keeps calling
		// into it.
		for(Map.Entry<ViewTreeObserver.OnGlobalLayoutListener, View> entry : keyBoardListeners.entrySet())
			entry.getValue().getViewTreeObserver().removeOnGlobalLayoutListener(entry.getKey());
		keyBoardListeners.clear();
		super.onDestroy();
	}

	@Override
	public void parseNetworkResponse(String url, String finalurl, List<String> list)
	{

	}

	@Override
	public <T> void success(String url, String finalurl, T baseBean, String response, Object tag,
	                        Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams)
	{
		// Only a BaseBean with status 1 is handled here: toast the server message, open
		// LoginActivity, log out, then close every other activity.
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
		// Debug builds show the exception and URL; other builds show only a fixed message.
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
		// The child manager is fetched on first use, after the fragment is attached.
		if(fragmentManager == null)
			fragmentManager = getChildFragmentManager();
		// A null target or the child already shown leaves the container as it is.
		if(to == null || to == currentFragment)
			return;
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Hiding keeps the previous child alive with its state, so showing it again needs no
		// rebuild.
		if(currentFragment != null)
		{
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
		// Updated right after commit, so the next call hides this child.
		currentFragment = to;
	}
}
