/*
 * Screen where a user enters an eight-character authorization code and redeems it. The confirm
 * button checks the input, shows a progress dialog and sends the upper-cased code with the
 * logged-in user's id and token. The success and fail callbacks close the dialog only for that
 * request. A successful redemption posts KaitongEvent and closes the screen. Ten taps on the hint
 * text within ten seconds open AdminLoginCodeActivity instead.
 */
package com.quanoto.gjbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.event.KaitongEvent;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.BaseBean;
import com.quanoto.gjbd.net.request.UsecodeRequest;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JihuomaActivity extends ProjectBaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.et_jihuoma)
    EditText et_jihuoma;
    @BindView(R.id.tv_jiage)
    TextView tv_jiage;
    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;
    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }
    @Override
    protected void intScreen() {
        // Makes the status bar translucent on Lollipop and later; initView then sizes v_bar to the
        // status bar height so the title clears it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_jihuoma;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        tv_middle.setText("激活码");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.bt_queren)
    void queren() {
        String txt = et_jihuoma.getText().toString();
        // Only a length of exactly 8 is accepted: "ab12cd34" passes and is sent as "AB12CD34",
        // while 7 or 9 characters show a toast and no request is made.
        if (StringUtil.isEmpty(txt) || txt.length() != 8) {
            ToastUtil.showToast(getCurrentContext(), "请输入正确的授权码");
            return;
        }
        showNetDialog();
        UsecodeRequest usecodeRequest = new UsecodeRequest(getCurrentContext(), this);
        usecodeRequest.useCode(ProjectApp.getInstance().getUserBean().getUserid(),
                ProjectApp.getInstance().getUserBean().getToken(),
                txt.toUpperCase());
    }

    @Override
    public <T> void success(String url, String finalurl, T baseBean, String response, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, response, tag, tagMap, params, headParams);
        // Responses for other URLs pass through here untouched.
        if (RequestAddress.URL_USECODE.equals(url)) {
            hideNetDialog();
            BaseBean baseBean1= (BaseBean) baseBean;
            // A statue of 0 means the code was accepted; any other value shows the server's
            // message and keeps the screen open for another try.
            if(baseBean1.getStatue()==0){
                ToastUtil.showToast(getCurrentContext(),"成功使用授权码");
                EventBus.getDefault().post(new KaitongEvent());
                finish();
            }else{
                ToastUtil.showToast(getCurrentContext(),baseBean1.getMessage());
            }
        }
    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl, e, tag, tagMap, params, headParams);
        if (RequestAddress.URL_USECODE.equals(url)) {
            hideNetDialog();
        }
    }

    final int COUNTS = 10;//点击次数
    final long DURATION = 10 * 1000;//规定有效时间
    /**
     * Sliding window of the last ten tap times, oldest at index 0; slots start at 0, so until ten
     * taps are recorded the oldest value compared is 0.
     */
    long[] mHits = new long[COUNTS];
    @OnClick(R.id.tv_shouquantishi)
    void shouquantishi() {
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            // Taps at t, t+1000, ..., t+9000 give 9000 <= 10000 and open the admin login; the
            // array is not reset after a match.
            if (mHits[mHits.length - 1] - mHits[0] <= DURATION) {//判断是否连续n秒内连续点击了m次
                goToAndFinish(AdminLoginCodeActivity.class);
            }
    }

}
