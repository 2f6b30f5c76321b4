/*
 * Posts the user id, token and app identifier to the VIP-status address and maps the reply to
 * IsVipBean.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.IsVipBean;

import java.util.HashMap;
import java.util.Map;

public class IsVipRequest extends ProjectRequest {
    public IsVipRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_ISVIP);
    }

    public void getIsVip(String userId, String token) {

        Map<String, String> map = new HashMap<>();
        // All three values are put unchecked, unlike the optional filters in other requests. A
        // null userId or token goes into the HashMap as a null value.
        map.put("userid", userId);
        map.put("token",token);
        map.put("appid", ProjectApp.APPID);

        rBuilder.setClz(IsVipBean.class)
                .setType(NetType.POST)
                .setPara(map)
                .create().execute();
    }
}
