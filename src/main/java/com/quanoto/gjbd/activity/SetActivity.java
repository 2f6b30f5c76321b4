/*
 * Settings screen with a white title bar and actions for leaving the account or copying the user
 * id. Two handlers, exit and zhuxiao, both open LoginActivity, call loginOut and then destoryOther
 * with the login class. fuzhiid copies the logged-in user's id to the clipboard and confirms with
 * a toast.
 */
package com.quanoto.gjbd.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseActivity;

public class SetActivity extends ProjectBaseActivity {

    @BindView(R.id.v_bar)
    View v_bar;
    //标题
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.ll_title_root)
    View ll_title_root;

    @Override
    protected void intScreen() {
        // On Lollipop and later the status bar is made translucent, and
        // changeStatusBarTextImgColor is called with true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            changeStatusBarTextImgColor(true);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_set;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        tv_middle.setText("设置");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sizes the spacer to the status bar height so the white title bar sits below the
            // translucent status bar.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        ll_title_root.setBackgroundColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
        tv_middle.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
        ib_back.setImageResource(R.mipmap.back);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }



    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_exit)
    void exit() {
        // The login screen is started first, and then its class is passed to destoryOther after
        // the session is ended.
        goToAndFinish(LoginActivity.class);
        ProjectApp.getInstance().loginOut();
        ProjectApp.getInstance().destoryOther(LoginActivity.class);
    }

    @OnClick(R.id.rl_zhuxiao)
    void zhuxiao() {
        goToAndFinish(LoginActivity.class);
        ProjectApp.getInstance().loginOut();
        ProjectApp.getInstance().destoryOther(LoginActivity.class);
    }

    @OnClick(R.id.rl_fuzhiyonghu)
    void fuzhiid() {
        // When nobody is logged in, the tap does nothing and shows no toast.
        if(ProjectApp.getInstance().isLogin()){
            //复制用户ID
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", ProjectApp.getInstance().getUserBean().getUserid());
            clipboard.setPrimaryClip(clip);
            ToastUtil.showToast(getCurrentContext(), "复制成功");
        }
    }
}
