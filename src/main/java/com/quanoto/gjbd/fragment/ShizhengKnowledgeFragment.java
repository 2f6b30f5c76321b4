/*
 * Shows one classification's knowledge items as a paged list, with pull-to-refresh and load-more
 * from a SmartRefreshLayout. currentPage and pageSize are inherited fields set in setData.
 * getDataFromNet resets or advances the page and passes its tag string along with the request.
 * success compares that tag to decide whether to clear the list before appending. After each
 * successful response, load-more is turned on or off by comparing the loaded count with the
 * server's total; a failure turns it off. Tapping an item opens XuexiActivity with the ids of all
 * loaded items and the tapped position.
 */
package com.quanoto.gjbd.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.activity.XuexiActivity;
import com.quanoto.gjbd.adapter.KnowledgeAdapter;
import com.quanoto.gjbd.base.ProjectBaseFragment;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetKnowledgesBean;
import com.quanoto.gjbd.net.bean.KnowledgeBean;
import com.quanoto.gjbd.net.request.GetKnowledgesRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShizhengKnowledgeFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener{

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;

    /**
     * Shared with the adapter from setData and only changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<KnowledgeBean> knowledges =new ArrayList<>();
    private KnowledgeAdapter knowledgeAdapter;
    private String classificationid;//分类id

    @Override
    public void lazyLoadData() {
        // The first load always goes through the refresh path, so it starts at page 1 with an
        // empty list.
        getDataFromNet("refresh");
    }

    @Override
    protected void mResume() {

    }

    @Override
    protected void mPause() {

    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
    }

    @Override
    public void setData(Bundle savedInstanceState) {
        // Pages are 20 items. currentPage is reset or advanced again in getDataFromNet before
        // every request.
        currentPage=1;pageSize=20;
        classificationid=getArguments().getString("classificationid");
        knowledgeAdapter=new KnowledgeAdapter(getCurrentContext(),knowledges,this,this);
        rv_data.setAdapter(knowledgeAdapter);
    }

    @Override
    public void setListeners() {
        srl_data.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataFromNet("load");
            }
        });

        srl_data.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet("refresh");
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_shizhengknowledge;
    }

    @Override
    protected void otherLogin() {

    }

    @Override
    public void itemClickListener(View view, Class adaterClass, int position, Object tag) {
        // The ids cover every page loaded so far, in display order, so position matches an index
        // in knowledgeids.
        ArrayList<String> knowledgeids=new ArrayList<>();
        for(int i=0;i<knowledges.size();i++){
            knowledgeids.add(knowledges.get(i).getKnowledgeid());
        }
        Bundle bundle=new Bundle();
        bundle.putInt("type",1);
        bundle.putInt("position",position);
        bundle.putStringArrayList("knowledgeids",knowledgeids);
        goTo(XuexiActivity.class,bundle);
    }

    @Override
    public void onClick(View v) {

    }

    private void getDataFromNet(String tag){
        // Any tag other than "load" resets to page 1. Example: initial load gives page 1, two
        // load-mores give pages 2 and 3, and a pull-to-refresh returns to page 1.
        if("load".equals(tag)){
            currentPage++;
        }else{
            currentPage=1;
        }
        GetKnowledgesRequest getKnowledgesRequest = new GetKnowledgesRequest(getCurrentContext(), this);
        // success compares its tag argument against "refresh", so this string decides whether the
        // result replaces the list or extends it.
        getKnowledgesRequest.setTag(tag);
        getKnowledgesRequest.getKnowledges(classificationid,null,null,currentPage,pageSize,0);
    }

    @Override
    public <T> void success(String url, String finalurl, T baseBean, String resulString, Object tag, Map<String, Object> infoMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, resulString, tag, infoMap, params, headParams);
        if(RequestAddress.URL_GETKNOWLEDGES.equals(url)){
            // Both spinners are stopped before the status is checked, so they stop even when the
            // status is non-zero.
            srl_data.finishLoadMore();
            srl_data.finishRefresh();
            GetKnowledgesBean getKnowledgesBean=(GetKnowledgesBean)baseBean;
            if(getKnowledgesBean.getStatue()==0){
                // A "load" response is appended after the pages already shown.
                if("refresh".equals(tag)){
                    knowledges.clear();
                }
                knowledges.addAll(getKnowledgesBean.getData());
                // Load more stays enabled while the items loaded so far are fewer than the server's
                // reported total.
                if(knowledges.size()<getKnowledgesBean.getTotal()){
                    // Example with a total of 45 and a page size of 20: after page 1, 20 < 45
                    // enables load-more; after page 2, 40 < 45 enables it; after page 3, 45 is not
                    // below 45, so it is disabled.
                    srl_data.setEnableLoadMore(true);
                }else{
                    srl_data.setEnableLoadMore(false);
                }
                knowledgeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void fail(String url, String finalurl,Exception exception,Object tag, Map<String, Object> infoMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl,exception, tag, infoMap, params, headParams);
        if(RequestAddress.URL_GETKNOWLEDGES.equals(url)){
            // Load-more stays off until a later successful response re-enables it, for example
            // after a pull-to-refresh.
            srl_data.setEnableLoadMore(false);
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
        }
    }
}
