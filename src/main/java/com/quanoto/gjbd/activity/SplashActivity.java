/*
 * Launch screen that counts down and then opens HomeActivity when logged in or LoginActivity
 * otherwise. On first start the terms dialog is shown instead of the countdown, and accepting it
 * clears that flag and restarts startTime. initData also sends usage requests keyed on stored
 * flags. Both the timer's finish and a tap on the countdown go through gotoHomePage, whose
 * hasJumped flag keeps navigation to one time.
 */
package com.quanoto.gjbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.TimeUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.dialog.XieyiYinsiDialog;
import com.quanoto.gjbd.net.request.AppTaskRequest;
import com.quanoto.gjbd.util.UserUtil;

public class SplashActivity extends ProjectBaseActivity implements TimeUtil.TimeMesListener {

    @BindView(R.id.tv_daojishi)
    TextView tv_daojishi;

    /**
     * Set on the first call to gotoHomePage, so a tap and the timer finishing cannot both start a
     * screen.
     */
    private boolean hasJumped;

    private XieyiYinsiDialog xieyiYinsiDialog;

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) tv_daojishi.getLayoutParams());
        params.rightMargin = ScreenUtil.dp2px(16, getCurrentContext());
        // Places the countdown 16dp from the right and 16dp below the status bar.
        params.topMargin = ScreenUtil.getStatusBarHeight(getCurrentContext()) + ScreenUtil.dp2px(16, getCurrentContext());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //倒计时
        startTime();

        //更新用户活跃
        AppTaskRequest appTaskRequest = new AppTaskRequest(getCurrentContext(), null);
        // newUser is sent only while the first-load flag is still set, and it is cleared straight
        // after.
        if (UserUtil.getFirstload(getCurrentContext())) {
            appTaskRequest.newUser();
            UserUtil.setFirstload(false, getCurrentContext());
        }

        // liveUser is sent only when the day flag is false, and the flag is then set to true;
        // upApp below is sent on every launch.
        if (!UserUtil.getDayLive(getCurrentContext())) {
            appTaskRequest.liveUser();
            UserUtil.setDayLive(true, getCurrentContext());
        }

        appTaskRequest.upApp();
    }

    @Override
    protected void initListener() {

    }

    private void startTime() {
        if (UserUtil.getFirstxieyi(getCurrentContext())) {
            showXieyiDialog();
        } else {
            TimeUtil timeUtil = new TimeUtil();
            // Runs a timer with 1000 and 3000 that calls back timeStartListener, timeMesListener
            // and timeFinishListener on this activity.
            timeUtil.excuse(1000, 3000, this);
        }
    }

    @Override
    public void timeMesListener(long allTime, long shengTime, long cishu) {
        // shengTime is divided by 1000 for whole seconds, so 2000 left shows 2 followed by the
        // seconds suffix.
        tv_daojishi.setText((shengTime / 1000) + "秒");
    }

    @Override
    public void timeStartListener(long allTime) {
        // With the 3000 passed in startTime, this shows 3.
        tv_daojishi.setText((allTime / 1000) + "秒");
    }

    @Override
    public void timeFinishListener() {
        gotoHomePage();
    }

    @OnClick(R.id.tv_daojishi)
    void goToPage() {
        gotoHomePage();
    }

    void gotoHomePage() {
        if (!hasJumped) {
            hasJumped = true;
            if (ProjectApp.getInstance().isLogin()) {
                goToAndFinish(HomeActivity.class);
            } else {
                goToAndFinish(LoginActivity.class);
            }
        }
    }

    private void showXieyiDialog() {
        // The dialog is created once and reused, but the listener is set again on every call.
        if (xieyiYinsiDialog == null) {
            xieyiYinsiDialog = new XieyiYinsiDialog(getCurrentContext(), R.style.common_dialog_base);
        }
        xieyiYinsiDialog.setXieyiListener(new XieyiYinsiDialog.XieyiListener() {
            @Override
            public void xieyiListener(int position) {
                // Positions 0 and 1 open YinsiFuwuActivity with the position as "type", 2 exits
                // the app, and 3 accepts. Any other value is ignored.
                if (position == 0 || position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", position);
                    goTo(YinsiFuwuActivity.class, bundle);
                } else if (position == 2) {
                    ProjectApp.getInstance().exit();
                } else if (position == 3) {
                    xieyiYinsiDialog.dismiss();
                    // The flag is cleared before startTime is called again, so this time it starts
                    // the countdown instead of showing the dialog.
                    UserUtil.setFirstxieyi(false, getCurrentContext());
                    startTime();
                }
            }
        });
        xieyiYinsiDialog.show();
    }
}
