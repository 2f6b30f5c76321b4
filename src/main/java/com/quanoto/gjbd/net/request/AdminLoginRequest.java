/*
 * Posts administrator credentials to the admin login address and reads the reply as
 * AdminLoginBean, whose data holds the administrator record.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.AdminLoginBean;

import java.util.HashMap;
import java.util.Map;

public class AdminLoginRequest extends ProjectRequest {
    public AdminLoginRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_ADMINLOGIN);
    }

    public void login(String username, String password) {
        Map<String, String> para = new HashMap<>();
        // A username or password for which StringUtil.isEmpty returns true is left out of the map
        // rather than sent as an empty value, so the server sees that key missing.
        if (!StringUtil.isEmpty(username)) {
            para.put("username", username);
        }
        if (!StringUtil.isEmpty(password)) {
            para.put("password", password);
        }

        rBuilder.setClz(AdminLoginBean.class)
                .setType(NetType.POST)
                .setPara(para)
                .create()
                .execute();

    }

}
