/*
 * Posts a like for an item identified by csid, together with the user's id and token, and reads
 * the reply as a plain BaseBean.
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

public class LikeRequest extends ProjectRequest {
    public LikeRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_LIKE);
    }

    public void like(String userid,String token,String csid,int type) {

        Map<String, String> map = new HashMap<>();
        map.put("userid",userid );
        map.put("token",token );
        map.put("csid",csid );
        // type is sent as its decimal text, so type 2 arrives as "2". No value is rejected here.
        map.put("type",type+"" );

        rBuilder.setClz(BaseBean.class)
                .setType(NetType.POST)
                .setPara(map)
                .create().execute();
    }
}
