/*
 * Shows the current user's saved knowledge items in a paged list with pull-to-refresh and
 * load-more. getDataFromNet moves currentPage (reset to 1 for "refresh", incremented for "load")
 * and sends a request tagged with that string. success or fail then reads the same tag. A
 * successful "refresh" replaces the list and a "load" appends to it, while a failed "load" rolls
 * the page back. Tapping an item opens XuexiActivity with that item's id.
 */
package com.quanoto.gjbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.adapter.KnowledgeAdapter;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetKnowledgesBean;
import com.quanoto.gjbd.net.bean.KnowledgeBean;
import com.quanoto.gjbd.net.request.GetKnowledgeLikeRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KnowledgeLikeActivity extends ProjectBaseActivity implements View.OnClickListener, OnItemClickListener {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    private KnowledgeAdapter knowledgeAdapter;
    /**
     * The adapter is given this same list instance, so success changes it in place and then calls
     * notifyDataSetChanged instead of building a new list.
     */
    private List<KnowledgeBean> knowledges = new ArrayList<>();


    @Override
    protected void intScreen() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_knowledge_like;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // On API 21 and up, the spacer v_bar is sized to the status bar height so content starts
        // below the translucent status bar. The light-status-bar flag asks for dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_middle.setText("我的收藏");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
        // The activity is passed twice, once as the plain click listener and once as the item
        // click listener; only itemClickListener does any work.
        knowledgeAdapter = new KnowledgeAdapter(getCurrentContext(),knowledges,this,this);
        rv_data.setAdapter(knowledgeAdapter);

        // Fetches the first page as soon as the adapter is attached, using the same path as
        // pull-to-refresh.
        getDataFromNet("refresh");
    }

    @Override
    protected void initListener() {
        srl_data.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDataFromNet("load");
            }
        });
        srl_data.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDataFromNet("refresh");
            }
        });
    }

    // 从网络获取数据 "load" 加载下一页, 其他 重新加载第一页
    private void getDataFromNet(String tag) {
        // The page is changed before the request is sent. For example, with currentPage 2 a "load"
        // asks for page 3, and a "refresh" asks for page 1 whatever the page was before.
        if ("load".equals(tag)) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        GetKnowledgeLikeRequest getKnowledgeLikeRequest = new GetKnowledgeLikeRequest(getCurrentContext(),this);
        getKnowledgeLikeRequest.setTag(tag);
        // The result arrives later in success or fail, and the tag set above tells those callbacks
        // whether to append or replace.
        getKnowledgeLikeRequest.getKnowledges(ProjectApp.getInstance().getUserBean().getUserid(),currentPage,pageSize);
    }

    @Override
    public <T> void success(String url, String finalurl, T baseBean, String response, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, response, tag, tagMap, params, headParams);
        // Callbacks for other URLs pass through to the superclass only.
        if (RequestAddress.URL_GETKNOWLEDGELIKE.equals(url)) {
            GetKnowledgesBean getKnowledgesBean = (GetKnowledgesBean) baseBean;
            // Both spinners are stopped whichever one started the request; stopping the idle one
            // has no effect.
            srl_data.finishLoadMore();
            srl_data.finishRefresh();
            if (getKnowledgesBean.getStatue() == 0) {
                // Only "refresh" clears the old items; "load" keeps them and appends the new page
                // after them.
                if ("refresh".equals(tag)) {
                    knowledges.clear();
                }
                knowledges.addAll(getKnowledgesBean.getData());
                knowledgeAdapter.notifyDataSetChanged();
                // Load-more stays on until the local count reaches the server total. For example,
                // 20 items loaded with a total of 20 disables it, while 10 of 25 keeps it on.
                if (knowledges.size() >= getKnowledgesBean.getTotal()) {
                    srl_data.setEnableLoadMore(false);
                } else {
                    srl_data.setEnableLoadMore(true);
                }
            } else {
                // A non-zero status on "load" undoes the increment from getDataFromNet, so the
                // next load asks for the same page again.
                if ("load".equals(tag)) {
                    currentPage--;
                }
            }
        }
    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl, e, tag, tagMap, params, headParams);
        if (RequestAddress.URL_GETKNOWLEDGELIKE.equals(url)) {
            srl_data.finishLoadMore();
            srl_data.finishRefresh();
            // Only a failed "load" rolls back the page. The clamp keeps currentPage at 1 or more,
            // so the next refresh or load still asks for a valid page.
            if ("load".equals(tag)) {
                currentPage--;
                if (currentPage < 1) {
                    currentPage = 1;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @Override
    public void itemClickListener(View view, Class adaterClass, int position, Object tag) {
        ArrayList<String> knowledgeids = new ArrayList<>();
        knowledgeids.add(knowledges.get(position).getKnowledgeid());
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putStringArrayList("knowledgeids",knowledgeids);
        goTo(XuexiActivity.class,bundle);
    }


}
