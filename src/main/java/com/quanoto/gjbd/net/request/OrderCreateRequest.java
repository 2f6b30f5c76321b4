/*
 * Posts an order request for one price option on behalf of a user and maps the reply to
 * OrderCreateBean.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.OrderCreateBean;

import java.util.HashMap;
import java.util.Map;

public class OrderCreateRequest extends ProjectRequest {
    public OrderCreateRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_CREATEORDER);
    }

    public void createOrder(String userid, String token, String priceid) {

        Map<String, String> map = new HashMap<>();
        // userid, token and priceid are all put without checks, so empty or null inputs reach the
        // map unchanged.
        map.put("userid", userid);
        map.put("token", token);
        map.put("priceid", priceid);

        rBuilder.setClz(OrderCreateBean.class)
                .setType(NetType.POST)
                .setPara(map)
                .create().execute();
    }
}
