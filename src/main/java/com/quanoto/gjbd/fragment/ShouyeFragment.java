/*
 * Builds a tab pager of knowledge lists from the classifications the server returns, and also
 * provides a search entry and a status-bar spacer. setData requests classifications for a fixed
 * key. success, on status 0, creates one child fragment per classification in server order, with
 * the classification id in its "classificationid" argument. It then hands the titles and fragments
 * to the SlidingTabLayout together with the ViewPager. The id "shishizhengzhi" gets the paged
 * ShizhengKnowledgeFragment; every other id gets KnowledgeFragment. initViews sizes a spacer to
 * the status-bar height on Lollipop and later, so content laid out under the translucent status
 * bar starts below it.
 */
package com.quanoto.gjbd.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.activity.SearchActivity;
import com.quanoto.gjbd.base.ProjectBaseFragment;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetClassificationsBean;
import com.quanoto.gjbd.net.request.GetClassificationsRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShouyeFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener{
    @BindView(R.id.stl_data)
    SlidingTabLayout stl_data;
    @BindView(R.id.vp_data)
    ViewPager vp_data;
    @BindView(R.id.v_bar)
    View v_bar;

    private String[] titles={"推荐","收藏"};
    /**
     * Filled in success in the same order as the tab titles, so tab i shows fragment i.
     */
    private ArrayList<Fragment> mFagments=new ArrayList<>();

    @Override
    public void lazyLoadData() {
    }

    @Override
    protected void mResume() {

    }

    @Override
    protected void mPause() {

    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The translucent-status and layout-fullscreen setup only runs from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The spacer takes the status bar's height, so views below it are not drawn under the
            // bar.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status-bar icons; the platform honours
            // it from API 23.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void setData(Bundle savedInstanceState) {
        // The request is sent from setData, since lazyLoadData is empty here; the tabs appear only
        // once success runs.
        GetClassificationsRequest getClassificationsRequest = new GetClassificationsRequest(getCurrentContext(), this);
        getClassificationsRequest.getClassifications("ggjczs");
    }

    @Override
    public void setListeners() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_shouye;
    }

    @Override
    protected void otherLogin() {

    }

    @Override
    public void itemClickListener(View view, Class adaterClass, int position, Object tag) {
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick(R.id.tv_search)
    void search(){
        goTo(SearchActivity.class);
    }

    @Override
    public <T> void success(String url, String finalurl, T baseBean, String resulString, Object tag, Map<String, Object> infoMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, resulString, tag, infoMap, params, headParams);
        if(RequestAddress.URL_GETCLASSIFICATION.equals(url)) {
            GetClassificationsBean getClassificationsBean=(GetClassificationsBean)baseBean;
            if(getClassificationsBean.getStatue()==0){
                List<String> titlelist=new ArrayList<>();
                // Example: ids X, shishizhengzhi, Y become three tabs: KnowledgeFragment(X),
                // ShizhengKnowledgeFragment, KnowledgeFragment(Y).
                for(int i=0;i<getClassificationsBean.getData().size();i++){
                    if("shishizhengzhi".equals(getClassificationsBean.getData().get(i).getClassificationid())){
                        Bundle bundle=new Bundle();
                        bundle.putString("classificationid",getClassificationsBean.getData().get(i).getClassificationid());
                        ShizhengKnowledgeFragment shizhengKnowledgeFragment=new ShizhengKnowledgeFragment();
                        shizhengKnowledgeFragment.setArguments(bundle);
                        mFagments.add(shizhengKnowledgeFragment);
                    }else{
                        Bundle bundle=new Bundle();
                        bundle.putString("classificationid",getClassificationsBean.getData().get(i).getClassificationid());
                        KnowledgeFragment knowledgeFragment=new KnowledgeFragment();
                        knowledgeFragment.setArguments(bundle);
                        mFagments.add(knowledgeFragment);
                    }
                    // The title is added in the same iteration as its fragment, keeping the titles
                    // and fragments index-aligned for the tab layout.
                    titlelist.add(getClassificationsBean.getData().get(i).getClassificationname());
                }
                // The titles list is copied into an array sized to its length, one entry per
                // fragment.
                stl_data.setViewPager(vp_data,titlelist.toArray(new String[titlelist.size()]),getActivity(),mFagments);
            }
        }
    }

    @Override
    public void fail(String url, String finalurl,Exception exception,Object tag, Map<String, Object> infoMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl,exception, tag, infoMap, params, headParams);
        // Both failure branches are empty, so a failed classification request leaves the pager
        // without tabs.
        if(RequestAddress.URL_GETBANNER.equals(url)) {

        }else  if(RequestAddress.URL_GETCLASSIFICATION.equals(url)){

        }
    }


}
