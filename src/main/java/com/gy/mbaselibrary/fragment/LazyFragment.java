/*
 * Turns lifecycle callbacks into two hooks. mResume and mPause fire when the fragment starts or
 * stops being shown, and lazyLoadData fires once per created view, at the first shown moment. Each
 * override updates its flag, then calls setMResume before setLazyLoadData, so the load check sees
 * the shown state set by that same callback. mResu records whether mResume was the last hook
 * called.
 */
package com.gy.mbaselibrary.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gy.mbaselibrary.base.BaseFragment;

/**
 * 懒加载Fragment基类
 */

public abstract class LazyFragment extends BaseFragment {

    protected boolean isAttach; // Fragment是否已经attach
    protected boolean isInit;  // View已经初始化
    protected boolean isFirstLoad;//懒加载

    protected boolean isHidden;

    protected boolean isFirstFragment;

    public void setFirstFragment(boolean firstFragment) {
        isFirstFragment = firstFragment;
    }

    protected boolean isVisible;
    protected boolean isResume;//是否处于resume状态

    protected boolean mResu;//调用resume pause函数 的标识

    /**
     * 请在子类重新实现此方法
     */
    public abstract void lazyLoadData();

    /**
     * 当Fragment 显示时调用，请在子类重新实现此方法
     */
    protected abstract void mResume();

    /**
     * 当Fragment 隐藏时调用，请在子类中重新实现此方法
     */
    protected abstract void mPause();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        isAttach = true;
        setMResume();
        setLazyLoadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isInit = true;
        // This is reset on every view creation, so a recreated view loads again the next time the
        // fragment is shown.
        isFirstLoad = true;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInit = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        if (isFirstFragment) {
            isVisible = true;
        }
        setMResume();
        setLazyLoadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        setMResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        setMResume();
        setLazyLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        setMResume();
        setLazyLoadData();
    }

    private void setMResume() {
        // Shown means attached, not hidden and resumed; mResu stops mResume from firing twice in a
        // row.
        if (isAttach && !isHidden && isResume) {//此时  Fragment显示
            if (!mResu) {
                mResume();
                mResu = true;
            }
        } else if (isAttach && (isHidden || !isResume) && mResu) {//此时  Fragment隐藏
            mPause();
            mResu = false;
        }
    }

    private void setLazyLoadData() {
        // Loading needs mResu, so it waits until the fragment is shown. onAttach comes before
        // onCreateView, when isFirstLoad is still false, so the first load normally happens in
        // onResume.
        if (isFirstLoad && mResu) {
            lazyLoadData();
            isFirstLoad = false;
        }
    }
}
