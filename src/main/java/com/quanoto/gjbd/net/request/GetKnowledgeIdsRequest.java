/*
 * Fetches by GET a set of knowledge IDs, filtered by classification and module, and reads the
 * reply as GetKnowledgeIdsBean.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetKnowledgeIdsBean;

import java.util.HashMap;
import java.util.Map;

public class GetKnowledgeIdsRequest extends ProjectRequest {
    public GetKnowledgeIdsRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_GETKNOWLEDGEIDS);
    }

    public void getKnowledgeIds(String classificationid, String modularid) {
        Map<String, String> para = new HashMap<>();
        // type is fixed at "2", the same value GetKnowledgesRequest sends. classificationid and
        // modularid are added only when non-empty, so passing null for both leaves type as the
        // sole parameter.
        para.put("type", "2");
        if (!StringUtil.isEmpty(classificationid)) {
            para.put("classificationid", classificationid);
        }
        if (!StringUtil.isEmpty(modularid)) {
            para.put("modularid", modularid);
        }


        // No page or size is sent, unlike in GetKnowledgesRequest.
        rBuilder.setClz(GetKnowledgeIdsBean.class)
                .setType(NetType.GET)
                .setPara(para)
                .create()
                .execute();

    }

}
