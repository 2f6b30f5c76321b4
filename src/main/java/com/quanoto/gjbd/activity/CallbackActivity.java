/*
 * Runs a feedback form: the user types text into et_callback, and the confirm button sends it
 * through CallbackRequest, which reports back to this activity's success or fail. A progress
 * dialog is shown only after the text passes the empty check, and whichever callback matches
 * RequestAddress.URL_CALLBACK hides it again. On a status of 0 the activity shows a confirmation
 * toast and closes itself; any other status keeps the form open and shows the server's message.
 */
package com.quanoto.gjbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.BaseBean;
import com.quanoto.gjbd.net.request.CallbackRequest;

import java.util.Map;

public class CallbackActivity extends ProjectBaseActivity {

    @BindView(R.id.et_callback)
    EditText et_callback;//意见反馈意见
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.ll_title_root)
    View ll_title_root;
    @BindView(R.id.ib_back)
    ImageButton ib_back;

    /**
     * On Lollipop and later the status bar is made translucent, so content draws behind it;
     * initView then sizes v_bar to fill that space.
     */
    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            changeStatusBarTextImgColor(true);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_callback;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        tv_middle.setText("意见反馈");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // v_bar takes the status bar's height so that the white title row starts just below
            // the translucent bar instead of under it.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        ll_title_root.setBackgroundColor(ColorUtil.getResourceColor(getCurrentContext(),R.color.white));
        tv_middle.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
        ib_back.setImageResource(R.mipmap.back);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }


    @OnClick(R.id.ib_back)
    void exit() {
        finish();
    }

    @OnClick(R.id.bt_queren)
    void queren() {
        // The text is trimmed first, so input made only of spaces or line breaks counts as empty
        // and is never sent.
        String contenxt = et_callback.getText().toString().trim();
        if (StringUtil.isEmpty(contenxt)) {
            ToastUtil.showToast(getCurrentContext(), "请输入您的反馈内容");
            return;
        }
        // The dialog is shown before the request starts; both success and fail hide it for this
        // URL, so it does not stay on screen after a reply.
        showNetDialog();
        CallbackRequest callbackRequest = new CallbackRequest(getCurrentContext(), this);
        callbackRequest.callback(contenxt);
    }

    @Override
    public <T> void success(String url, String finalurl, T baseBean, String response, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, response, tag, tagMap, params, headParams);
        // This activity receives callbacks for any request made with it as listener, so only the
        // feedback URL is handled here.
        if (RequestAddress.URL_CALLBACK.equals(url)) {
            hideNetDialog();
            BaseBean baseBean1 = (BaseBean) baseBean;
            // Status 0 is taken as accepted: a toast is shown and the form closes. Otherwise the
            // activity stays open with the text still entered, so the user can retry.
            if (baseBean1.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), "您的反馈已提交成功");
                finish();
            } else ToastUtil.showToast(getCurrentContext(), baseBean1.getMessage());
        }
    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl, e, tag, tagMap, params, headParams);
        // On a failed request only the dialog is hidden; the typed text is kept and no extra
        // message is shown here.
        if (RequestAddress.URL_CALLBACK.equals(url)) {
            hideNetDialog();
        }
    }

}
