/*
 * Fetches the price list for this app by GET, keyed only by ProjectApp.APPID, and reads the reply
 * as GetPriceBean.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetPriceBean;

import java.util.HashMap;
import java.util.Map;

public class GetPriceRequest extends ProjectRequest {
    public GetPriceRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_GETPRICE);
    }

    /**
     * Like GetAppinfoRequest, it takes no arguments. Repeated calls on one instance reuse the same
     * builder inherited from ProjectRequest.
     */
    public void getPrice() {
        Map<String, String> para = new HashMap<>();
        para.put("appid", ProjectApp.APPID);

        rBuilder.setClz(GetPriceBean.class)
                .setType(NetType.GET)
                .setPara(para)
                .create()
                .execute();

    }

}
