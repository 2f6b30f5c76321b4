/*
 * Posts a phone number and a code, plus the app identifier, and maps the reply to LoginBean, the
 * same type LoginRequest uses.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

public class SmsLoginRequest extends ProjectRequest {
    public SmsLoginRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_SMSLOGIN);
    }

    public void smslogin(String phone,String code) {

        Map<String, String> map = new HashMap<>();
        map.put("appid", ProjectApp.APPID);
        // Phone and code are put as given, whether empty or not.
        map.put("phone", phone);
        map.put("code",code);


        rBuilder.setClz(LoginBean.class)
                .setType(NetType.POST)
                .setPara(map)
                .create().execute();
    }
}
