/*
 * Runs a keyword search over knowledge items and shows the results as a paged list. Typed text
 * goes trimmed to mOptionSearch, which calls back getKeyword. The keyboard search action and the
 * search button start a fresh query directly. Every query goes through getDataFromNet, which reads
 * the field again, sets currentPage and tags the request "refresh" or "load". success and fail use
 * that tag to replace or append to knowledges and to finish the load-more footer, and tapping a
 * row opens XuexiActivity for that single item.
 */
package com.quanoto.gjbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.OptionSearch;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.UIUtils;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.adapter.KnowledgeAdapter;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetKnowledgesBean;
import com.quanoto.gjbd.net.bean.KnowledgeBean;
import com.quanoto.gjbd.net.request.GetKnowledgesRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchActivity extends ProjectBaseActivity implements View.OnClickListener, OnItemClickListener,
        OptionSearch.IFinishListener, TextWatcher {

    @BindView(R.id.et_search)
    EditText et_search;

    //动态显示view
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.srl_search)
    SmartRefreshLayout srl_search;
    @BindView(R.id.v_bar)
    View v_bar;

    private KnowledgeAdapter knowledgeAdapter;
    /**
     * The adapter is given this same list object, so each change to it only needs
     * notifyDataSetChanged to show.
     */
    private List<KnowledgeBean> knowledges = new ArrayList<>();

    /**
     * Built in initData with the main looper; it reports keywords back to this activity through
     * getKeyword.
     */
    private OptionSearch mOptionSearch;

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        rv_search.setLayoutManager(new LinearLayoutManager(getCurrentContext()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sizes the spacer view to the status bar height so the content starts below the
            // translucent status bar.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置字体颜色成深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // currentPage and pageSize are not declared here; they come from the base class and are
        // reset on each start.
        currentPage = 1;
        pageSize = 20;

        knowledgeAdapter = new KnowledgeAdapter(getCurrentContext(), knowledges, this, this);
        rv_search.setAdapter(knowledgeAdapter);

        mOptionSearch = new OptionSearch(getMainLooper());
        mOptionSearch.setListener(this);


        // Focus and the soft keyboard are requested in a runnable posted with a delay of 100
        // rather than straight away.
        UIUtils.post(new Runnable() {
            @Override
            public void run() {

                et_search.requestFocus();
                //打开虚拟键盘
                InputMethodManager inputManager = (InputMethodManager) et_search.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_search, 0);
            }
        }, 100);
    }

    @Override
    protected void initListener() {
        et_search.addTextChangedListener(this);
        srl_search.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; getDataFromNet increments currentPage for the "load"
                // tag.
                getDataFromNet("load");
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and returns true; any other action returns
                // false so it keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getDataFromNet("refresh");

                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            //隐藏虚拟键盘
                            InputMethodManager inputManager = (InputMethodManager) et_search.getContext().getSystemService(INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                        }
                    }, 100);
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void itemClickListener(View view, Class adaterClass, int position, Object tag) {
        //跳转到学习页面
        List<String> knowledgeids = new ArrayList<>();
        // position indexes knowledges directly, so it must match the adapter's current list.
        knowledgeids.add(knowledges.get(position).getKnowledgeid());

        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        // The cast holds because the list was created as an ArrayList just above.
        bundle.putStringArrayList("knowledgeids", (ArrayList<String>) knowledgeids);
        goTo(XuexiActivity.class, bundle);
    }

    @Override
    public void getKeyword(String keyword) {
        startSearch(keyword);
    }

    /**
     * The keyword is only checked for emptiness; the query itself rereads the field. An empty
     * keyword starts nothing, so the shown results stay.
     */
    private void startSearch(String keyword) {
        if (!StringUtil.isEmpty(keyword)) {
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    getDataFromNet("refresh");
                }
            });
        }
    }

    /**
     * tag is "load" for the next page and "refresh" for a new search. It is set on the request and
     * comes back as the tag argument of success or fail.
     */
    private void getDataFromNet(String tag) {
        String keyword = et_search.getText().toString().trim();
        // A blank field clears the shown results without any request and leaves currentPage
        // unchanged; a pending load-more footer is finished.
        if (StringUtil.isEmpty(keyword)) {
            knowledges.clear();
            knowledgeAdapter.notifyDataSetChanged();
            if ("load".equals(tag)) {
                srl_search.finishLoadMore();
            }
            return;
        }

        // For example, on page 2, a "load" asks for page 3, while any "refresh" asks for page 1
        // again.
        if ("load".equals(tag)) {
            currentPage++;
        } else {
            currentPage = 1;
        }

        GetKnowledgesRequest getKnowledgesRequest = new GetKnowledgesRequest(getCurrentContext(), this);
        getKnowledgesRequest.setTag(tag);
        getKnowledgesRequest.getKnowledges(null, "ggjczs", keyword, currentPage, pageSize, 0);
    }

    @Override
    public <T> void success(String url, String finalurl, T baseBean, String response, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, response, tag, tagMap, params, headParams);
        // Responses for other URLs are left to the base class.
        if (RequestAddress.URL_GETKNOWLEDGES.equals(url)) {
            // The footer is finished before the status check, so it stops even when the response
            // reports a non-zero status.
            if ("load".equals(tag)) {
                srl_search.finishLoadMore();
            }

            GetKnowledgesBean getKnowledgesBean = (GetKnowledgesBean) baseBean;
            if (getKnowledgesBean.getStatue() == 0) {
                // A refresh replaces the list, while a load appends to it.
                if ("refresh".equals(tag)) {
                    knowledges.clear();
                }

                knowledges.addAll(getKnowledgesBean.getData());

                // For example, with total 45 and pageSize 20, the list holds 20 and then 40 items
                // with load-more on, and 45 after the third page, which turns it off.
                if (knowledges.size() < getKnowledgesBean.getTotal()) {
                    srl_search.setEnableLoadMore(true);
                } else {
                    srl_search.setEnableLoadMore(false);
                }

                knowledgeAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl, e, tag, tagMap, params, headParams);
        if (RequestAddress.URL_GETKNOWLEDGES.equals(url)) {
            // Any failed search turns load-more off until a later success turns it back on.
            srl_search.setEnableLoadMore(false);
            if ("load".equals(tag)) {
                srl_search.finishLoadMore();
                // Undoes the increment made for this load, so the next attempt asks for the same
                // page again; the floor keeps it at 1 or above.
                currentPage--;
                if (currentPage < 1) {
                    currentPage = 1;
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String searchword = editable.toString().trim();
        // Every edit is passed on; startSearch ignores it when the trimmed text is empty.
        mOptionSearch.optionSearch(searchword);
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_search)
    void search() {
        // Starts page 1 from the current text, then hides the keyboard after a delay of 100.
        getDataFromNet("refresh");

        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                //隐藏虚拟键盘
                InputMethodManager inputManager = (InputMethodManager) et_search.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
            }
        }, 100);
    }
}
