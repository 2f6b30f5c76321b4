/*
 * Shows one knowledge item at a time with a page for its details followed by one page per related
 * topic, and lets the user step through a list of knowledge ids, with type 0 fetching its id list
 * from the server and types 1 and 2 taking it from the intent. A chain of requests drives the
 * screen: getDataFromNet asks for ids or for the info at knowledgeids[currentPage], and success
 * answers each step by starting the next (ids, then info, then topics) and finally rebuilds the
 * pager. The fields currentPage, knowledgeids, totle and knowledge are shared by the click
 * handlers and the network callbacks. The ViewPager and the horizontal tab strip in rv_data are
 * kept on the same index from both sides.
 */
package com.quanoto.gjbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.adapter.MTableAdapter;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.bean.MTableBean;
import com.quanoto.gjbd.bean.TopicBean;
import com.quanoto.gjbd.fragment.XuexiFragment;
import com.quanoto.gjbd.fragment.ZuotiFragment;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.BaseBean;
import com.quanoto.gjbd.net.bean.GetKnowledgeIdsBean;
import com.quanoto.gjbd.net.bean.GetKnowledgesBean;
import com.quanoto.gjbd.net.bean.GetTopicsBean;
import com.quanoto.gjbd.net.bean.KnowledgeBean;
import com.quanoto.gjbd.net.bean.KnowledgeInfoBean;
import com.quanoto.gjbd.net.request.GetKnowledgeIdsRequest;
import com.quanoto.gjbd.net.request.GetTopicsRequest;
import com.quanoto.gjbd.net.request.KnowledgeInfoRequest;
import com.quanoto.gjbd.net.request.KnowledgeLikeRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 学习资料界面
 */

public class XuexiActivity extends ProjectBaseActivity implements
        View.OnClickListener, OnItemClickListener {

    /**
     * Holds the knowledge page at index 0 followed by one page per topic, so its page index equals
     * the row index of the matching tab in rv_data.
     */
    @BindView(R.id.vp_data)
    ViewPager vp_data;
    @BindView(R.id.tv_knowledgetitle)
    TextView tv_knowledgetitle;
    @BindView(R.id.tv_knowledgename)
    TextView tv_knowledgename;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.rl_xiayige)
    RelativeLayout rl_xiayige;
    @BindView(R.id.ib_shoucang)
    ImageButton ib_shoucang;
    @BindView(R.id.v_bar)
    View v_bar;
    /**
     * Tab labels for rv_data, rebuilt in the topics handler in the same order and count as
     * mFagments.
     */
    private List<MTableBean> mtables = new ArrayList<>();
    private int type;//0-随机获取知识点，1、2-按传入的知识点id列表（2时隐藏下一个）
    private ArrayList<Fragment> mFagments = new ArrayList<>();
    private MTableAdapter mTableAdapter;
    /**
     * Ids that currentPage indexes into; for types 1 and 2 this object is replaced by the list
     * from the intent, for type 0 it is filled from the ids response.
     */
    private ArrayList<String> knowledgeids = new ArrayList<>();
    /**
     * Denominator of the tv_sum counter, set from the id list size or, for the knowledge-list
     * response, from its reported total.
     */
    private int totle;//总个数
    /**
     * Last loaded item; it stays null until the first info response arrives, is handed to
     * XuexiFragment, and its like flag drives the ib_shoucang icon.
     */
    private KnowledgeBean knowledge;

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent status bar lets content draw under it, which is why initView sizes
            // v_bar to the bar height under the same SDK check.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_xuexi;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sizes the v_bar spacer to the status bar height so the visible content starts below
            // the translucent bar.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }

        // Horizontal list used as the tab strip above the pager.
        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives type 0, the server-fetched id list.
        type = getIntent().getIntExtra("type", 0);
        mTableAdapter=new MTableAdapter(getCurrentContext(),mtables,this,this);
        rv_data.setAdapter(mTableAdapter);

        // For any type other than 0, 1 or 2, currentPage stays 1 and getDataFromNet sends no
        // request.
        currentPage=1;
        pageSize=1;
        if (type == 0) {

            currentPage=0;
        } else if (type == 1) {
            // The position extra defaults to 0; for example five ids with position 3 show "4/5"
            // once the info arrives.
            knowledgeids = getIntent().getStringArrayListExtra("knowledgeids");
            currentPage = getIntent().getIntExtra("position", 0);
            totle = knowledgeids.size();

        } else if (type == 2) {
            // Type 2 hides the next control, so only the passed item is shown.
            rl_xiayige.setVisibility(View.GONE);
            knowledgeids = getIntent().getStringArrayListExtra("knowledgeids");
            currentPage = getIntent().getIntExtra("position", 0);
            totle = knowledgeids.size();

        }
        // Starts the request chain; the screen stays empty until success has run through it.
        getDataFromNet();
    }

    /**
     * Picks the request by type: type 0 with no ids yet asks for the id list, otherwise it loads
     * the info for knowledgeids[currentPage]. Past the end the index wraps, so with three ids a
     * currentPage of 3 becomes 0. Type 0 sends an empty user id, types 1 and 2 send the logged-in
     * user's id. Results come back through success.
     */
    private void getDataFromNet() {
        if(type==0){
            if(knowledgeids.size()==0){
                GetKnowledgeIdsRequest mrequest=new GetKnowledgeIdsRequest(getCurrentContext(),this);
                mrequest.getKnowledgeIds(null,"ggjczs");
            }else{
                if(currentPage>= knowledgeids.size()) currentPage=0;
                KnowledgeInfoRequest kRequest=new KnowledgeInfoRequest(getCurrentContext(),this);
                kRequest.getKnowledgeInfo(knowledgeids.get(currentPage),"");
            }
        }else if(type==1||type==2){
            if(currentPage>= knowledgeids.size()) currentPage=0;
            KnowledgeInfoRequest kRequest=new KnowledgeInfoRequest(getCurrentContext(),this);
            kRequest.getKnowledgeInfo(knowledgeids.get(currentPage), ProjectApp.getInstance().getUserBean().getUserid());
        }

    }

    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }

    @OnClick(R.id.rl_xiayige)
    void xiayige(){
        // Advancing past the last id is wrapped back to 0 in getDataFromNet, so repeated taps
        // cycle through the list.
        currentPage++;
        getDataFromNet();

    }
    @OnClick(R.id.ib_shoucang)
    void shoucang(){
        // 知识点尚未加载完成
        if(knowledge==null) return;
        // The requested state is the inverse of the current flag and travels as the request tag.
        // The flag and the icon change only in success, after the server returns status 0.
        boolean islike=!knowledge.isIslike();
        KnowledgeLikeRequest klRequest=new KnowledgeLikeRequest(getCurrentContext(),this);
        klRequest.setTag(islike);
        klRequest.like(ProjectApp.getInstance().getUserBean().getUserid(),ProjectApp.getInstance().getUserBean().getToken(),knowledge.getKnowledgeid(),islike);

    }

    @Override
    protected void initListener() {
        // Swiping the pager moves the tab highlight and scrolls the strip to it; taps on tabs go
        // the other way in itemClickListener.
        vp_data.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTableAdapter.setCposition(i);
                mTableAdapter.notifyDataSetChanged();
                rv_data.smoothScrollToPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public <T> void success(String url, String finalurl, T baseBean, String response, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, response, tag, tagMap, params, headParams);
        if (RequestAddress.URL_GETKNOWLEDGES.equals(url)) {
            GetKnowledgesBean knowledgesBean = (GetKnowledgesBean) baseBean;
            if (knowledgesBean.getStatue() == 0) {
                totle = knowledgesBean.getTotal();
                if (knowledgesBean.getData() != null && knowledgesBean.getData().size() > 0) {
                    KnowledgeInfoRequest kRequest=new KnowledgeInfoRequest(getCurrentContext(),this);
                    kRequest.getKnowledgeInfo(knowledgesBean.getData().get(0).getKnowledgeid(),"");
                }

            }
        } else if (RequestAddress.URL_KNOWLEDGEINFO.equals(url)) {
            KnowledgeInfoBean knowledgeInfoBean = (KnowledgeInfoBean) baseBean;
            if (knowledgeInfoBean.getStatue() == 0) {
                if(knowledgeInfoBean.getData()!=null){
                    // Stored before the topics request so the topics branch can pass it to
                    // XuexiFragment and shoucang can use it.
                    knowledge=knowledgeInfoBean.getData();
                    if (type == 0) {
                        // With currentPage 0 and totle 10 the counter reads "1/10".
                        tv_sum.setText((currentPage + 1) + "/" + totle);
                    } else {
                        tv_sum.setText((currentPage + 1) + "/" + totle);

                    }
                    if(knowledge.isIslike()){
                        ib_shoucang.setImageResource(R.mipmap.yishoucang);
                    }else{
                        ib_shoucang.setImageResource(R.mipmap.weishoucang);
                    }
                    tv_knowledgetitle.setText(StringUtil.getUIStr(knowledge.getKnowledgename()));
                    tv_knowledgename.setText(StringUtil.getUIStr(knowledge.getKnowledgetitle()));
                    GetTopicsRequest gtRequest=new GetTopicsRequest(getCurrentContext(),this);
                    // The answer is handled in the URL_GETTOPICS branch, which rebuilds the pages
                    // for this knowledge id.
                    gtRequest.getTopics(-1,null,null,null,null,null, knowledge.getKnowledgeid(),null,0,100);


                }
            }
        } else if (RequestAddress.URL_GETTOPICS.equals(url)) {
            GetTopicsBean getTopicsBean = (GetTopicsBean) baseBean;
            if (getTopicsBean.getStatue() == 0) {
                // The previous item's fragments are removed from the fragment manager before the
                // new list is built, so their pages do not linger.
                for (Fragment mFragment : mFagments) {
                    getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
                }
                mFagments = new ArrayList<>();

                // Page 0 is always the knowledge page, then one ZuotiFragment per topic; three
                // topics give the labels "题1/3", "题2/3", "题3/3" after "知识点".
                XuexiFragment fragment = new XuexiFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("knowledge", knowledge);
                fragment.setArguments(bundle);
                mFagments.add(fragment);
                mtables.clear();
                mtables.add(new MTableBean("知识点"));

                for (int i = 0; i < getTopicsBean.getData().size(); i++) {
                    TopicBean tbean = getTopicsBean.getData().get(i);
                    ZuotiFragment zuotiFragment = new ZuotiFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("topic", tbean);
                    zuotiFragment.setArguments(bundle2);
                    mFagments.add(zuotiFragment);
                    mtables.add(new MTableBean("题" + (i + 1) +"/"+getTopicsBean.getData().size()));
                }

                // The highlight goes back to the first tab, and a fresh pager adapter makes the
                // ViewPager start again at page 0 with the new fragments.
                mTableAdapter.setCposition(0);
                mTableAdapter.notifyDataSetChanged();
                MyFragmentPagerAdapter mFragmentAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
                vp_data.setAdapter(mFragmentAdapter);
            }
        } else if (RequestAddress.URL_GETKNOWLEDGEIDS.equals(url)) {
            GetKnowledgeIdsBean kBean=(GetKnowledgeIdsBean)baseBean;
            if(kBean.getStatue()==0){
                knowledgeids.clear();
                // Replaces rather than appends, then loads index currentPage from the new list. An
                // empty list loads nothing, since getDataFromNet would ask for the ids again.
                knowledgeids.addAll(kBean.getData());
                // The counter's denominator becomes the number of ids received.
                totle=knowledgeids.size();
                if(knowledgeids.size()>0) getDataFromNet();
            }

        } else if (RequestAddress.URL_KNOWLEDGELIKE.equals(url)) {
            BaseBean kbean=(BaseBean)baseBean;
            if(kbean.getStatue()==0){
                // The tag is the Boolean set in shoucang, so the new state comes from the request,
                // not from the response body.
                boolean islike=(boolean)tag;
                knowledge.setIslike(islike);
                if(knowledge.isIslike()){
                    ib_shoucang.setImageResource(R.mipmap.yishoucang);
                }else{
                    ib_shoucang.setImageResource(R.mipmap.weishoucang);
                }
            }

        }
    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl, e, tag, tagMap, params, headParams);
        // Every branch is empty, so on failure only the superclass handling runs and the screen
        // keeps its current content.
        if (RequestAddress.URL_GETKNOWLEDGES.equals(url)) {

        } else if (RequestAddress.URL_KNOWLEDGEINFO.equals(url)) {

        } else if (RequestAddress.URL_GETTOPICS.equals(url)) {

        } else if (RequestAddress.URL_GETKNOWLEDGEIDS.equals(url)) {

        } else if (RequestAddress.URL_KNOWLEDGELIKE.equals(url)) {

        }
    }

    /**
     * Serves the fragments held in mFagments by index. Returning POSITION_NONE from
     * getItemPosition tells the pager to drop and recreate every page on a data-set change.
     */
    class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private MyFragmentPagerAdapter(FragmentManager fm) {

            super(fm);

        }



        @Override

        public Fragment getItem(int position) {

            return mFagments.get(position);

        }



        @Override

        public int getCount() {

            return mFagments.size();

        }

        @Override

        public int getItemPosition(Object object) {

            return POSITION_NONE;

        }

    }

    @Override
    public void itemClickListener(View v, Class c, int position, Object tag) {
        if(MTableAdapter.class==c){
            if(mTableAdapter.getCposition()!=position){
                mTableAdapter.setCposition(position);
                mTableAdapter.notifyDataSetChanged();
                vp_data.setCurrentItem(position,true);
            }
        }
    }
}
