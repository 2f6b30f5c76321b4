/*
 * Fetches this app's record by GET, keyed only by ProjectApp.APPID, and reads the reply as
 * GetAppinfoBean, whose data is an AppinfoBean.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetAppinfoBean;

import java.util.HashMap;
import java.util.Map;

public class GetAppinfoRequest extends ProjectRequest {
    public GetAppinfoRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_GETAPPINFO);
    }

    /**
     * Takes no arguments because its only parameter is the ProjectApp.APPID constant. Repeated
     * calls reuse the builder inherited from ProjectRequest.
     */
    public void getAppinfo() {
        Map<String, String> para = new HashMap<>();
        para.put("appid", ProjectApp.APPID);


        rBuilder.setClz(GetAppinfoBean.class)
                .setType(NetType.GET)
                .setPara(para)
                .create()
                .execute();

    }

}
