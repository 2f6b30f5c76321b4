/*
 * Sends a GET carrying only the app identifier and maps the reply to GetqqquninfoBean.
 * getqqquninfo takes no arguments, so every call builds the same request.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetqqquninfoBean;

import java.util.HashMap;
import java.util.Map;

public class GetqqquninfoRequest extends ProjectRequest {
    public GetqqquninfoRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_GETQQQUNINFO);
    }

    public void getqqquninfo() {

        Map<String, String> map = new HashMap<>();
        // ProjectApp.APPID is the only parameter, so the request does not depend on any signed-in
        // user.
        map.put("appid", ProjectApp.APPID);
        rBuilder.setClz(GetqqquninfoBean.class)
                .setType(NetType.GET)
                .setPara(map)
                .create().execute();
    }
}
