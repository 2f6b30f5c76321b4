/*
 * Drives sign-in by three routes: phone number plus SMS code, WeChat authorization and QQ
 * authorization, each gated by the agreement checkbox whose state is mirrored in tongyiyinsi. Each
 * route shows a progress dialog and ends in a server request whose outcome arrives in success or
 * fail, told apart by request URL; a zero status stores the returned user in ProjectApp and moves
 * on to HomeActivity. WeChat results arrive as an EventBus WxLoginEvent, and QQ results arrive
 * through onActivityResult and the IUiListener callbacks. After a successful SMS send, TimeUtil
 * drives a countdown on the send button through the TimeMesListener callbacks. Five taps on the
 * name label within ten seconds open the admin login screen, whose returned user is also accepted.
 */
package com.quanoto.gjbd.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gy.mbaselibrary.utils.IMSCodec;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.TimeUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.bean.QQAuthBean;
import com.quanoto.gjbd.bean.UserBean;
import com.quanoto.gjbd.event.WxLoginEvent;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.BaseBean;
import com.quanoto.gjbd.net.bean.LoginBean;
import com.quanoto.gjbd.net.request.LoginRequest;
import com.quanoto.gjbd.net.request.SendSmsRequest;
import com.quanoto.gjbd.net.request.SmsLoginRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends ProjectBaseActivity implements IUiListener, TimeUtil.TimeMesListener {
    @BindView(R.id.tv_sendcode)
    TextView tv_sendcode;
    /**
     * Set when the admin screen is launched so further taps cannot launch it again while it is
     * set; onResume clears it, so the tap sequence works again after returning.
     */
    private boolean isadmin;
    @Override
    protected void onResume() {
        super.onResume();
        isadmin = false;
    }

    @BindView(R.id.v_bar)
    View v_bar;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.cb_xieyi)
    CheckBox cb_xieyi;
    /**
     * Mirrors the agreement checkbox; every login and send-code handler shows a toast and returns
     * early while this is false.
     */
    private boolean tongyiyinsi = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData; timeUtil is also created there, so this relies
        // on initData having run.
        EventBus.getDefault().unregister(this);
        timeUtil.onDestory();
    }

    @OnClick(R.id.ib_close)
    void exit() {
        finish();
    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            changeStatusBarTextImgColor(true);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Needed for wxLogin to receive WxLoginEvent; without it the WeChat result would never
        // reach this screen and its dialog would stay open.
        EventBus.getDefault().register(this);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getCurrentContext());
        timeUtil = new TimeUtil();
    }

    @Override
    protected void initListener() {
        cb_xieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tongyiyinsi = true;
                } else {
                    tongyiyinsi = false;
                }
            }
        });
    }

    final int COUNTS = 5;//点击次数
    final long DURATION = 10 * 1000;//规定有效时间
    /**
     * Timestamps of the last COUNTS taps, oldest first; all entries start at zero.
     */
    long[] mHits = new long[COUNTS];

    @OnClick(R.id.tv_name)
    void testlogin() {
        //每次点击时，数组向前移动一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //为数组最后一位赋值
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // Example: taps at uptime 1000, 3000, 5000, 7000 and 9000 ms give 9000 - 1000 = 8000,
        // which is within 10000, so the admin screen opens. With fewer than five taps mHits[0] is
        // still 0, so the gap equals the current uptime.
        if (mHits[mHits.length - 1] - mHits[0] <= DURATION && !isadmin) {//连续点击的时间间隔不超过规定有效时间
            isadmin = true;
            goTo(AdminLoginActivity.class, REQUEST_ADMINLOGIN);
        }
    }

    private final int REQUEST_ADMINLOGIN = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The admin screen returns its user as the Serializable extra "user", which becomes the
        // app's current user.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_ADMINLOGIN) {
            UserBean userBean = (UserBean) data.getSerializableExtra("user");
            ProjectApp.getInstance().setUser(userBean);
            goToAndFinish(HomeActivity.class);
        }
        // QQ login result
        if (requestCode == 11101 && data != null) {
            // 11101 is the QQ SDK's login request code; handleResultData parses the intent and
            // calls back onComplete, onError or onCancel on this activity. Any other result code
            // only dismisses the dialog shown by qqlogin.
            if (resultCode == RESULT_OK) {
                Tencent.handleResultData(data, this);
            } else {
                hideNetDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WxLoginEvent wxLoginEvent) {
        // An empty code means no authorization, so only the dialog shown by wxlogin is dismissed.
        // Type 0 sends just the WeChat code, while onComplete uses type 1 with token and openid.
        if (!StringUtil.isEmpty(wxLoginEvent.getCode())) {
            LoginRequest loginRequest = new LoginRequest(getCurrentContext(), this);
            loginRequest.login(0, null, null, wxLoginEvent.getCode(), null, null);
        } else {
            hideNetDialog();
        }
    }

    @OnClick(R.id.rl_wxlogin)
    void wxlogin() {
        if (!tongyiyinsi) {
            ToastUtil.showToast(getCurrentContext(), "请同意公基宝典隐私协议");
            return;
        }
        showNetDialog(null, true);
        // The authorization result is not returned here; it comes back later as a WxLoginEvent
        // handled by wxLogin.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getCurrentContext(), "YOUR_WX_APP_ID", true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxapi.sendReq(req);
    }

    private Tencent mTencent;

    @OnClick(R.id.rl_qqlogin)
    void qqlogin() {
        if (!tongyiyinsi) {
            ToastUtil.showToast(getCurrentContext(), "请同意公基宝典隐私协议");
            return;
        }
        // When the Tencent session is already valid nothing happens and no dialog is shown.
        if (!mTencent.isSessionValid()) {
            showNetDialog(null, true);
            mTencent.login(this, "all", this);
        }
    }

    @Override
    public void onComplete(Object o) {
        // The QQ response is read via toString as JSON and parsed with Gson to get the access
        // token and openid.
        QQAuthBean qq = new Gson().fromJson(o.toString(), QQAuthBean.class);
        LoginRequest loginRequest = new LoginRequest(getCurrentContext(), this);
        loginRequest.login(1, qq.getAccess_token(), qq.getOpenid(), null, null, null);
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtil.showToast(getCurrentContext(), "登录错误");
        hideNetDialog();
    }

    @Override
    public void onCancel() {
        ToastUtil.showToast(getCurrentContext(), "取消登录");
        hideNetDialog();
    }

    @Override
    public void onWarning(int i) {

    }

    @OnClick(R.id.tv_yinsixieyi)
    void yinsixieyi() {
        Bundle bundle = new Bundle();
        // The two agreement handlers differ only in the type value passed to YinsiFuwuActivity: 1
        // here, 0 below.
        bundle.putInt("type", 1);
        goTo(YinsiFuwuActivity.class, bundle);
    }

    @OnClick(R.id.tv_yonghuxieyi)
    void yonghuxieyi() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        goTo(YinsiFuwuActivity.class, bundle);
    }

    @OnClick(R.id.tv_login)
    void login() {
        if (!tongyiyinsi) {
            ToastUtil.showToast(getCurrentContext(), "请同意公基宝典隐私协议");
            return;
        }
        String phone = et_phone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToast(getCurrentContext(), "请输入手机号");
            return;
        }
        // Only the length of the trimmed input is checked, not that it is all digits.
        if (phone.length() != 11) {
            ToastUtil.showToast(getCurrentContext(), "请输入正确的手机号");
            return;
        }
        String code = et_code.getText().toString().trim();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.showToast(getCurrentContext(), "请输入验证码");
            return;
        }
        showNetDialog();
        SmsLoginRequest loginRequest = new SmsLoginRequest(getCurrentContext(), this);
        // Sends the trimmed phone as typed, whereas sendCode encrypts it first.
        loginRequest.smslogin(phone, code);
    }

    TimeUtil timeUtil;

    @OnClick(R.id.tv_sendcode)
    void sendCode() {
        if (!tongyiyinsi) {
            ToastUtil.showToast(getCurrentContext(), "请同意公基宝典隐私协议");
            return;
        }
        String phone = et_phone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToast(getCurrentContext(), "请输入手机号");
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.showToast(getCurrentContext(), "请输入正确的手机号");
            return;
        }
        // The phone is encrypted with IMSCodec before being sent.
        phone = IMSCodec.encrypt(phone, "YOUR_CODEC_KEY");
        // Percent-encode characters of the encrypted text that would break the request
        if (phone.contains("%")) {
            // "%" must be replaced first so the escapes added for "+" and space are not escaped
            // again; "a+b" becomes "a%2Bb", whereas doing "%" last would turn it into "a%252Bb".
            phone = phone.replace("%", "%25");
        }
        if (phone.contains("+")) {
            phone = phone.replace("+", "%2B");
        }
        if (phone.contains(" ")) {
            phone = phone.replace(" ", "%20");
        }
        showNetDialog();
        SendSmsRequest smsRequest = new SendSmsRequest(getCurrentContext(), this);
        smsRequest.sendSms(phone);
    }

    @Override
    public <T> void success(String url, String finalurl, T baseBean, String response, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, response, tag, tagMap, params, headParams);
        // The URL tells which request finished. A nonzero status leaves the user on this screen,
        // and the server message is shown either way.
        if (RequestAddress.URL_LOGIN.equals(url)) {
            hideNetDialog();
            LoginBean loginBean = (LoginBean) baseBean;
            if (loginBean.getStatue() == 0) {
                ProjectApp.getInstance().setUser(loginBean.getData());
                ProjectApp.getInstance().destoryOther(HomeActivity.class);
                goToAndFinish(HomeActivity.class);
            }
            ToastUtil.showToast(getCurrentContext(), loginBean.getMessage());
        } else if (RequestAddress.URL_SENDSMS.equals(url)) {
            hideNetDialog();
            BaseBean baseBean1 = (BaseBean) baseBean;
            if (baseBean1.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), baseBean1.getMessage());
                // Only a successful send starts the countdown, which disables the send button
                // until timeFinishListener.
                timeUtil.excuse(1000, 60000, this);
            } else {
                ToastUtil.showToast(getCurrentContext(), baseBean1.getMessage());
            }
        } else if (RequestAddress.URL_SMSLOGIN.equals(url)) {
            hideNetDialog();
            LoginBean loginBean = (LoginBean) baseBean;
            if (loginBean.getStatue() == 0) {
                ProjectApp.getInstance().setUser(loginBean.getData());
                goToAndFinish(HomeActivity.class);
                ProjectApp.getInstance().destoryOther(HomeActivity.class);
            }
            ToastUtil.showToast(getCurrentContext(), loginBean.getMessage());
        }
    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl, e, tag, tagMap, params, headParams);
        // Each branch only dismisses the progress dialog; other URLs are left to the base class.
        if (RequestAddress.URL_LOGIN.equals(url)) {
            hideNetDialog();
        } else if (RequestAddress.URL_SENDSMS.equals(url)) {
            hideNetDialog();
        }else if(RequestAddress.URL_SMSLOGIN.equals(url)){
            hideNetDialog();
        }
    }

    @Override
    public void timeMesListener(long allTime, long shengTime, long cishu) {
        // Milliseconds become whole seconds by integer division, so 45999 shows 45.
        tv_sendcode.setText(shengTime / 1000 + "秒");
    }

    @Override
    public void timeStartListener(long allTime) {
        tv_sendcode.setText(allTime / 1000 + "秒");
        // Disabled so a second SMS request cannot be made while the countdown runs.
        tv_sendcode.setEnabled(false);
    }

    @Override
    public void timeFinishListener() {
        tv_sendcode.setText("发送验证码");
        // Restores the label and re-enables sending once the countdown ends.
        tv_sendcode.setEnabled(true);
    }
}
