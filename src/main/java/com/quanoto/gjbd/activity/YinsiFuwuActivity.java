/*
 * Shows either the user service agreement or the privacy policy, picked by the "type" intent
 * extra. The title and body are set from fixed text and string resources, and back closes the
 * screen.
 */
package com.quanoto.gjbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseActivity;

/**
 * 使用协议+隐私政策
 */

public class YinsiFuwuActivity extends ProjectBaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_title_root)
    View ll_title_root;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.v_bar)
    View v_bar;

    @Override
    protected void intScreen() {
        // With the status bar translucent, content draws under it, so initView grows v_bar under
        // the same SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_yinsi_fuwu;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Spacer sized to the status bar height so the title row sits below it.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());

        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // A missing extra or 0 selects the agreement; any other value selects the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tv_middle.setText("公考常识用户服务协议");
            String content = getResources().getString(R.string.yonghuxieyi);
            tv_content.setText(content);
        } else {
            tv_middle.setText("公考常识用户隐私政策");
            String content = getResources().getString(R.string.yinsi);
            tv_content.setText(content);
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }


}
