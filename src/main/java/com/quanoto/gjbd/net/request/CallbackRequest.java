/*
 * Posts one free-text content field to the callback address and names BaseBean as the reply class.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class CallbackRequest extends ProjectRequest {
    public CallbackRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_CALLBACK);
    }

    /**
     * The content is put as given, so a null is stored as a null map value. No other parameter,
     * such as an app or user ID, is sent.
     */
    public void callback(String content) {
        Map<String, String> para = new HashMap<>();
        para.put("content", content);


        rBuilder.setType(NetType.POST)
                .setClz(BaseBean.class)
                .setPara(para)
                .create()
                .execute();
    }


}
