/*
 * Posts a phone number with the app identifier to the SMS-sending address and reads the reply as a
 * plain BaseBean.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class SendSmsRequest extends ProjectRequest {
    public SendSmsRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_SENDSMS);
    }

    public void sendSms(String phone) {

        Map<String, String> map = new HashMap<>();
        // The phone value is put as given, with no format or emptiness check here.
        map.put("phone", phone);
        map.put("appid", ProjectApp.APPID);


        rBuilder.setClz(BaseBean.class)
                .setType(NetType.POST)
                .setPara(map)
                .create().execute();
    }
}
