/*
 * Posts an administrator's ID and token to list the activation codes of an app, and reads the
 * reply as GetCodelistBean, which holds a CodeBean list.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetCodelistBean;

import java.util.HashMap;
import java.util.Map;

public class GetCodelistRequest extends ProjectRequest {
    public GetCodelistRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_GETACTIVATIONCODES);
    }

    /**
     * Unlike AddCodeRequest, the app ID comes from the caller rather than from ProjectApp.APPID,
     * so the caller chooses which app is queried. All three values are put without checks.
     */
    public void getCodes(String appid, String administratorid, String token) {
        Map<String, String> para = new HashMap<>();
        para.put("appid", appid);
        para.put("administratorid", administratorid);
        para.put("token", token);

        rBuilder.setClz(GetCodelistBean.class)
                .setType(NetType.POST)
                .setPara(para)
                .create()
                .execute();

    }

}
