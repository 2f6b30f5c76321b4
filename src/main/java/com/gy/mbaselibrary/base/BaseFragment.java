package com.gy.mbaselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gy.mbaselibrary.net.BaseRequest;

import butterknife.ButterKnife;

/**
 * Fragment base: onCreateView inflates setLayout(), binds it with ButterKnife, then runs
 * initViews, setData and setListeners in that order. Requests made with this fragment as listener
 * use getCurrentContext() (the host activity), so their results are delivered while it is alive.
 */
public abstract class BaseFragment extends Fragment implements BaseRequest.ActivityResponseListener {

    /**
     * @return the layout resource of this fragment
     */
    public abstract int setLayout();

    public abstract void initViews(View view, Bundle savedInstanceState);

    public abstract void setData(Bundle savedInstanceState);

    public abstract void setListeners();

    protected abstract void otherLogin();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
        setData(savedInstanceState);
        setListeners();
        return view;
    }

    public Context getCurrentContext() {
        return getActivity();
    }

    public void goTo(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * The bundle's entries become the intent's extras.
     */
    public void goTo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
