/*
 * Posts a like or unlike of a knowledge item together with the user's id and token, and reads the
 * reply as a plain BaseBean.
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

public class KnowledgeLikeRequest extends ProjectRequest {
    public KnowledgeLikeRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_KNOWLEDGELIKE);
    }

    public void like(String userid, String token, String knowledgeid,boolean islike) {

        Map<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("token", token);
        map.put("knowledgeid", knowledgeid);
        // String concatenation turns the boolean into the text "true" or "false", so the server
        // receives islike=true or islike=false.
        map.put("islike", islike+"");

        rBuilder.setClz(BaseBean.class)
                .setType(NetType.POST)
                .setPara(map)
                .create().execute();
    }
}
