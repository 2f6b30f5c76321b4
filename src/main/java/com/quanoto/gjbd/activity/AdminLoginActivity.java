/*
 * Login screen that checks the entered username and password, sends them through one reusable
 * LoginRequest, and on success hands the returned user back to the caller. The result goes out as
 * the "user" extra with RESULT_OK, so this screen is meant to be opened for a result. The server's
 * message is toasted for every response to the login URL, whether or not it succeeded. No progress
 * dialog is shown, and fail is not overridden, so failures reach only the base class handling.
 */
package com.quanoto.gjbd.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.LoginBean;
import com.quanoto.gjbd.net.request.LoginRequest;

import java.util.Map;

public class AdminLoginActivity extends ProjectBaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.et_admin)
    EditText et_admin;
    @BindView(R.id.et_passwrod)
    EditText et_passwrod;
    @BindView(R.id.v_bar)
    View v_bar;

    /**
     * Created once in initData and reused for every login tap.
     */
    private LoginRequest loginRequest;

    @Override
    protected void intScreen() {
        // Translucent status bar on API 21 and up; initView sizes v_bar to fill the gap it leaves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_admin_login;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        tv_middle.setText("测试登录");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loginRequest = new LoginRequest(getCurrentContext(),this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.bt_login)
    void login() {
        // Both inputs are trimmed, so entries made only of spaces count as empty and stop at the
        // toast below.
        String username = et_admin.getText().toString().trim();
        String password = et_passwrod.getText().toString().trim();
        if (StringUtil.isEmpty(username) || StringUtil.isEmpty(password)) {
            ToastUtil.showToast(getCurrentContext(), "请输入账号密码");
            return;
        }
        // The first argument is 2 and the next three are null; only username and password come
        // from this screen.
        loginRequest.login(2,null,null,null,username,password);
    }

    @Override
    public <T> void success(String baseUrl, String realUrl, T bean, String response, Object tag, Map<String, Object> objectMap, Map<String, String> requestMap, Map<String, String> headMap) {
        super.success(baseUrl, realUrl, bean, response, tag, objectMap, requestMap, headMap);
        if (RequestAddress.URL_LOGIN.equals(baseUrl)){
            LoginBean loginBean = (LoginBean) bean;
            // A statue of 0 means success: the user data goes back through setResult before
            // finish, so the caller receives it in onActivityResult.
            if (loginBean.getStatue() == 0) {
                Intent intent = new Intent();
                intent.putExtra("user", loginBean.getData());
                setResult(RESULT_OK, intent);
                finish();
            }
            // Runs on both paths, so the message shows even after a successful finish.
            ToastUtil.showToast(getCurrentContext(),loginBean.getMessage());
        }
    }
}
