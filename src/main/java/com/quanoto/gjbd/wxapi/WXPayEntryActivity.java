/*
 * Receives payment results. initData builds the IWXAPI and passes it the launching intent, with
 * this activity as the handler. onResp then turns the response code into a toast and a PayEvent on
 * the default EventBus, and closes the screen.
 */
package com.quanoto.gjbd.wxapi;

import android.os.Bundle;

import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.event.PayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends ProjectBaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void intScreen() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_wx;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onReq(BaseReq baseReq) {
        ToastUtil.showToast(this, "pay-onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        PayEvent payEvent;
        // Cancel and every other code post the same PayEvent(false); only the toast text differs.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtil.showToast(this, "支付成功");
            payEvent = new PayEvent(true);
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtil.showToast(this, "支付取消");
            payEvent = new PayEvent(false);
        } else {
            ToastUtil.showToast(this, "支付失败");
            payEvent = new PayEvent(false);
        }
        // The event is posted once per response, before finish, so every result reaches
        // subscribers even though the activity closes right after.
        EventBus.getDefault().post(payEvent);
        finish();
    }
}
