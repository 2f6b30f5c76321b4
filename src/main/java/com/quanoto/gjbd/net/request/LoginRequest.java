/*
 * Posts a login whose credential fields depend on the login type and maps the reply to LoginBean.
 * logintype and the app identifier are always sent. accesstoken, openid, code, username and
 * password are each added only when non-empty, so callers pass empty values for the fields their
 * login type does not use.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends ProjectRequest {
    public LoginRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_LOGIN);
    }

    public void login(int logintype, String accesstoken, String openid, String code, String username, String password) {

        Map<String, String> map = new HashMap<>();
        // logintype is sent as decimal text, so 1 becomes "1".
        map.put("logintype", logintype + "");
        if (!StringUtil.isEmpty(accesstoken)) {
            map.put("accesstoken", accesstoken);
        }
        if (!StringUtil.isEmpty(openid)) {
            map.put("openid", openid);
        }
        if (!StringUtil.isEmpty(code)) {
            map.put("code", code);
        }
        if (!StringUtil.isEmpty(username)) {
            map.put("username", username);
        }
        if (!StringUtil.isEmpty(password)) {
            map.put("password", password);
        }
        map.put("appid", ProjectApp.APPID);


        rBuilder.setClz(LoginBean.class)
                .setType(NetType.POST)
                .setPara(map)
                .create().execute();
    }
}
