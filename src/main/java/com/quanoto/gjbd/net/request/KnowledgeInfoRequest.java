/*
 * Fetches one knowledge item by id with a GET and maps the reply to KnowledgeInfoBean, optionally
 * tagging the request with the caller's user id.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.KnowledgeInfoBean;

import java.util.HashMap;
import java.util.Map;

public class KnowledgeInfoRequest extends ProjectRequest {
    public KnowledgeInfoRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_KNOWLEDGEINFO);
    }

    public void getKnowledgeInfo(String knowledgeid, String userId) {

        Map<String, String> map = new HashMap<>();
        // knowledgeid is always put, even when empty.
        map.put("knowledgeid", knowledgeid);
        // userid is left out when empty, so the same request serves callers with no signed-in
        // user.
        if (!StringUtil.isEmpty(userId)) {
            map.put("userid", userId);
        }


        rBuilder.setClz(KnowledgeInfoBean.class)
                .setType(NetType.GET)
                .setPara(map)
                .create().execute();
    }
}
