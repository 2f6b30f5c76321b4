/*
 * Fetches one page of knowledge items for a user ID by GET. It reuses GetKnowledgesBean, the reply
 * type shared with GetKnowledgesRequest.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetKnowledgesBean;

import java.util.HashMap;
import java.util.Map;

public class GetKnowledgeLikeRequest extends ProjectRequest {
    public GetKnowledgeLikeRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_GETKNOWLEDGELIKE);
    }

    /**
     * page and size are sent as decimal strings, so page 2 with size 20 becomes "2" and "20".
     * userid is put unchecked, even when null.
     */
    public void getKnowledges(String userid, int page, int size) {
        Map<String, String> para = new HashMap<>();
        para.put("userid", userid);
        para.put("page", page+"");
        para.put("size", size+"");

        rBuilder.setClz(GetKnowledgesBean.class)
                .setType(NetType.GET)
                .setPara(para)
                .create()
                .execute();

    }

}
