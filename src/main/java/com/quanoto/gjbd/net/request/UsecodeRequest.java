/*
 * Posts a code for a user, with that user's id and token, and reads the reply as a plain BaseBean.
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

public class UsecodeRequest extends ProjectRequest {
    public UsecodeRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_USECODE);
    }

    public void useCode(String userid, String token, String code) {

        Map<String, String> map = new HashMap<>();
        // The order of the puts has no effect because HashMap keeps no insertion order. All three
        // keys are always present.
        map.put("userid", userid);
        map.put("code", code);
        map.put("token", token);


        rBuilder.setClz(BaseBean.class)
                .setType(NetType.POST)
                .setPara(map)
                .create().execute();
    }
}
