/*
 * Shows every knowledge item of one classification in a vertical list and opens XuexiActivity when
 * an item is tapped. setData reads the classification id from the fragment arguments and attaches
 * an adapter that shares the knowledges list. lazyLoadData requests page 1 with a page size of
 * 10000, so up to 10000 items arrive in one page and this fragment does no paging. On a success
 * with status 0, items that share a name are regrouped together, replace the list contents, and
 * the adapter is told to redraw.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KnowledgeFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener{
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    /**
     * The same list object is handed to the adapter in setData. success clears and refills it in
     * place, then calls notifyDataSetChanged, so it is never reassigned.
     */
    private List<KnowledgeBean> knowledges =new ArrayList<>();
    private KnowledgeAdapter knowledgeAdapter;
    /**
     * Read from the "classificationid" argument in setData and sent with the request. getString
     * yields null if the key is absent.
     */
    private String classificationid;//分类id

    @Override
    public void lazyLoadData() {
        GetKnowledgesRequest getKnowledgesRequest = new GetKnowledgesRequest(getCurrentContext(), this);
        // Only page 1 is ever requested. The large page size is what lets a single call cover the
        // whole classification.
        getKnowledgesRequest.getKnowledges(classificationid,null,null,1,10000,0);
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
        // The arguments must be set before the fragment runs this; ShouyeFragment puts the id
        // under this exact key.
        classificationid=getArguments().getString("classificationid");
        knowledgeAdapter=new KnowledgeAdapter(getCurrentContext(),knowledges,this,this);
        rv_data.setAdapter(knowledgeAdapter);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_knowledge;
    }

    @Override
    protected void otherLogin() {

    }

    @Override
    public void itemClickListener(View view, Class adaterClass, int position, Object tag) {
        // Ids are collected in display order, so the position passed below indexes the tapped item
        // within knowledgeids.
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

    @Override
    public <T> void success(String url, String finalurl, T baseBean, String resulString, Object tag, Map<String, Object> infoMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, resulString, tag, infoMap, params, headParams);
        if(RequestAddress.URL_GETKNOWLEDGES.equals(url)){
            GetKnowledgesBean getKnowledgesBean=(GetKnowledgesBean)baseBean;
            // Only status 0 updates the list; any other status leaves the previous items on
            // screen.
            if(getKnowledgesBean.getStatue()==0){
                // group items with the same name together, keeping first-seen name order
                List<String> knowledgenames=new ArrayList<>();
                for(KnowledgeBean knowledgeBean:getKnowledgesBean.getData()){
                    if(!knowledgenames.contains(knowledgeBean.getKnowledgename())){
                        knowledgenames.add(knowledgeBean.getKnowledgename());
                    }
                }
                // Example: names arrive as A1, B1, A2, C1. knowledgenames becomes [A, B, C], and
                // mydata becomes A1, A2, B1, C1, with the server order kept inside each group.
                List<KnowledgeBean> mydata=new ArrayList<>();
                for(int i=0;i<knowledgenames.size();i++){
                    for(int j=0;j<getKnowledgesBean.getData().size();j++){
                        if(knowledgenames.get(i).equals(getKnowledgesBean.getData().get(j).getKnowledgename())){
                            mydata.add(getKnowledgesBean.getData().get(j));
                        }
                    }
                }
                // The list is replaced, not appended, so a repeated load does not duplicate items.
                knowledges.clear();
                knowledges.addAll(mydata);
                knowledgeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void fail(String url, String finalurl,Exception exception,Object tag, Map<String, Object> infoMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl,exception, tag, infoMap, params, headParams);
        // On failure nothing changes, so the list keeps whatever it showed before.
        if(RequestAddress.URL_GETKNOWLEDGES.equals(url)){
        }
    }
}
