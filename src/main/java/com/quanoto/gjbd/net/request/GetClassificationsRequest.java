/*
 * Fetches by GET the classifications for one module and reads the reply as GetClassificationsBean.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetClassificationsBean;

import java.util.HashMap;
import java.util.Map;

public class GetClassificationsRequest extends ProjectRequest {
    public GetClassificationsRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_GETCLASSIFICATION);
    }

    /**
     * modularid is put unchecked, unlike in GetKnowledgesRequest, which drops blank IDs, so a null
     * or empty value reaches the builder as it is. It is the only parameter; no app ID is sent.
     */
    public void getClassifications(String modularid) {
        Map<String, String> para = new HashMap<>();
        para.put("modularid", modularid);


        rBuilder.setClz(GetClassificationsBean.class)
                .setType(NetType.GET)
                .setPara(para)
                .create()
                .execute();

    }

}
