/*
 * Receives the result that the SDK delivers in the launching intent after an auth request.
 * initView builds the IWXAPI and hands it getIntent() with this activity as the handler, and the
 * SDK then calls onReq or onResp back. A successful SendAuth response reaches the rest of the app
 * as a WxLoginEvent on the default EventBus, so subscribers get the login code without this screen
 * staying open.
 */
package com.quanoto.gjbd.wxapi;

import android.os.Bundle;

import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.event.WxLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends ProjectBaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void intScreen() {
        ScreenUtil.setWindowStatusBarColor(this, ColorUtil.getResourceColor(getCurrentContext(), R.color.transparent));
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
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // A false result means the intent was not handled, so the activity closes right away
        // instead of staying open with nothing to show.
        boolean isHandler = api.handleIntent(getIntent(), this);
        if(!isHandler){
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onReq(BaseReq baseReq) {
        ToastUtil.showToast(getCurrentContext(), "onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type skip both branches and only reach finish.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp sp = (SendAuth.Resp) baseResp;
            // On ERR_OK the auth code goes out in a WxLoginEvent. Every other code only shows a
            // failure toast.
            if (sp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = sp.code;
                EventBus.getDefault().post(new WxLoginEvent(code));
            } else {
                ToastUtil.showToast(getCurrentContext(), "登录失败");
            }
        }
        // Finish runs for every response, whatever its type or code, so the activity lasts for
        // only one callback.
        finish();
    }
}
