/*
 * "About us" screen with a white title bar sized to sit under a translucent status bar. On start
 * it requests contact info through GetqqquninfoRequest, and a status-0 reply stores it in qqInfo
 * and loads its group image into iv_qun. Tapping ll_qqgroup opens a chat link built from that info
 * if it has arrived, or shows a toast if it has not. Two text links open YinsiFuwuActivity with
 * type 0 or 1.
 */
package com.quanoto.gjbd.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetqqquninfoBean;
import com.quanoto.gjbd.net.bean.QQinfoBean;
import com.quanoto.gjbd.net.request.GetqqquninfoRequest;

import java.util.Map;

public class InfomationActivity extends ProjectBaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.ll_title_root)
    View ll_title_root;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.iv_qun)
    ImageView iv_qun;

    /**
     * Stays null until a status-0 reply arrives; addQQGroup checks it before building the chat
     * link.
     */
    private QQinfoBean qqInfo;

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            changeStatusBarTextImgColor(true);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_infomation;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        tv_middle.setText("关于我们");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // v_bar is given the status bar's height so the title row sits below the translucent
            // bar set in intScreen.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        ll_title_root.setBackgroundColor(ColorUtil.getResourceColor(getCurrentContext(),R.color.white));
        tv_middle.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
        ib_back.setImageResource(R.mipmap.back);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Sent once from initData, so if it fails the group image and chat link stay unavailable
        // for as long as the screen is open.
        GetqqquninfoRequest getqqquninfoRequest = new GetqqquninfoRequest(getCurrentContext(), this);
        getqqquninfoRequest.getqqquninfo();
    }

    @Override
    protected void initListener() {
        // A View keeps only one click listener, so this and the @OnClick binding on ib_back
        // replace each other; either way the result is finish().
        ib_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        }
    }

    @OnClick(R.id.ll_qqgroup)
    void addQQGroup() {
        // qqInfo is null until the request succeeds, so a tap made before that, or after a
        // failure, only shows a toast.
        if (qqInfo != null) {
            // The kefu value is appended to the URL unencoded, and startActivity has no try here,
            // so a device with no app for this scheme throws.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqInfo.getQqkefu();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else ToastUtil.showToast(getCurrentContext(), "未获取到客服信息");
    }

    /****************
     *
     * 发起添加群流程，调用 joinQQGroup(key) 即可发起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended as it is to an already URL-encoded query, so it must not contain
        // characters that need encoding.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    @OnClick(R.id.tv_yonghu)
    void yonghuxieyi() {
        Bundle bundle = new Bundle();
        // type 0 opens the user agreement and type 1 opens the privacy policy in the same
        // YinsiFuwuActivity.
        bundle.putInt("type", 0);
        goTo(YinsiFuwuActivity.class, bundle);
    }

    @OnClick(R.id.tv_yinsi)
    void yinsizhengce() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        goTo(YinsiFuwuActivity.class, bundle);
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }


    @Override
    public <T> void success(String url, String finalurl, T baseBean, String response, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, response, tag, tagMap, params, headParams);
        if (RequestAddress.URL_GETQQQUNINFO.equals(url)) {
            GetqqquninfoBean getqqquninfoBean = (GetqqquninfoBean) baseBean;
            // Only on status 0 is the data kept and its group image loaded into iv_qun. Otherwise
            // qqInfo stays null.
            if (getqqquninfoBean.getStatue() == 0) {
                qqInfo = getqqquninfoBean.getData();
                Glide.with(getCurrentContext()).load(qqInfo.getQqqunimage()).into(iv_qun);
            }
        }
    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl, e, tag, tagMap, params, headParams);
        // A failed request only gets the base handling; qqInfo stays null, and addQQGroup keeps
        // showing its toast.
        if (RequestAddress.URL_GETQQQUNINFO.equals(url)) {

        }
    }

}
