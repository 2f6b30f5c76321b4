/*
 * Shows the app version and, when a user is logged in, that user's avatar and nickname, read from
 * the ProjectApp singleton. It also has five tappable entries, each of which opens one activity
 * through goTo. setData builds the Glide options and writes the version label. mResume uses those
 * options, so setData must have run before the first mResume. The click methods are bound by
 * ButterKnife @OnClick annotations.
 */
package com.quanoto.gjbd.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.activity.CallbackActivity;
import com.quanoto.gjbd.activity.InfomationActivity;
import com.quanoto.gjbd.activity.KaitongActivity;
import com.quanoto.gjbd.activity.KnowledgeLikeActivity;
import com.quanoto.gjbd.activity.SetActivity;
import com.quanoto.gjbd.base.ProjectBaseFragment;

public class MineFragment extends ProjectBaseFragment implements OnItemClickListener,View.OnClickListener{
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_headimage)
    ImageView iv_headimage;
    @BindView(R.id.tv_banben)
    TextView tv_banben;

    /**
     * Circular crop with the default head image as both placeholder and error image. It is null
     * until setData runs.
     */
    private RequestOptions headOptions;


    @Override
    public void lazyLoadData() {
    }

    @Override
    protected void mResume() {
       // When no user is logged in, nothing is written, so the avatar and nickname views keep
       // their previous content.
       if(ProjectApp.getInstance().isLogin()){
           // The avatar and nickname are reloaded on every resume, so changes show up after
           // returning from another screen.
           Glide.with(getCurrentContext())
                   .load(ProjectApp.getInstance().getUserBean().getHeadimage())
                   .apply(headOptions).diskCacheStrategy(DiskCacheStrategy.ALL).apply(headOptions).into(iv_headimage);
           tv_username.setText(ProjectApp.getInstance().getUserBean().getNickname());
       }
    }

    @Override
    protected void mPause() {

    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void setData(Bundle savedInstanceState) {
        headOptions=new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().error(R.mipmap.dheadimage).placeholder(R.mipmap.dheadimage);
        // Example: a version name of 1.2.0 is displayed as V1.2.0.
        tv_banben.setText("V"+ ProjectApp.getInstance().getVersionName());
    }

    @Override
    public void setListeners() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_mine;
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

    @OnClick(R.id.rl_shoucang)
    void shoucang(){
        goTo(KnowledgeLikeActivity.class);
    }

    @OnClick(R.id.rl_kefu)
    void aboutus(){
        goTo(InfomationActivity.class);
    }

    @OnClick(R.id.rl_yijianfankui)
    void yijianfankui(){
        goTo(CallbackActivity.class);
    }

    @OnClick(R.id.tv_shezhi)
    void shezhi(){
        goTo(SetActivity.class);
    }

    @OnClick(R.id.rl_huiyuan)
    void huiyuan(){
        goTo(KaitongActivity.class);
    }
}
