/*
 * Fetches one page of knowledge items by GET, optionally narrowed by classification, module and
 * keyword, and reads the reply as GetKnowledgesBean.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetKnowledgesBean;

import java.util.HashMap;
import java.util.Map;

public class GetKnowledgesRequest extends ProjectRequest {
    public GetKnowledgesRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_GETKNOWLEDGES);
    }

    /**
     * The keywords argument is sent under the key "keyword". It and both IDs are sent only when
     * non-empty, while type "2", page, size and ordertype are always sent.
     */
    public void getKnowledges(String classificationid, String modularid, String keywords, int page, int size, int ordertype) {
        Map<String, String> para = new HashMap<>();
        para.put("type", "2");
        if (!StringUtil.isEmpty(classificationid)) {
            para.put("classificationid", classificationid);
        }
        if (!StringUtil.isEmpty(keywords)) {
            para.put("keyword", keywords);
        }
        if (!StringUtil.isEmpty(modularid)) {
            para.put("modularid", modularid);
        }
        // Numbers become decimal strings: page 0, size 10 and ordertype 1 give "0", "10" and "1".
        // No range check is made, so negative values pass through unchanged.
        para.put("page", page+"");
        para.put("size", size+"");
        para.put("ordertype", ordertype+"");

        rBuilder.setClz(GetKnowledgesBean.class)
                .setType(NetType.GET)
                .setPara(para)
                .create()
                .execute();

    }

}
