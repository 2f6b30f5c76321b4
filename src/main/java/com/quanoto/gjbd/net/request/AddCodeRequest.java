/*
 * Posts a request to create an activation code for this app, sending the caller's admin ID and
 * token, a fixed type "0", and a duration chosen by the time flag. The reply is read as
 * AddCodeBean.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.TimeUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.AddCodeBean;

import java.util.HashMap;
import java.util.Map;

public class AddCodeRequest extends ProjectRequest {
    public AddCodeRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_ADDACTIVATIONCODE);
    }

    public void addCode(String administratorid, String token, int time) {
        Map<String, String> para = new HashMap<>();
        para.put("token", token);
        para.put("administratorid", administratorid);
        para.put("appid", ProjectApp.APPID);
        para.put("type", "0");
        // A value of 0 means 31 units of TimeUtil.getDayLong(), and 1 means 365 × 100 units, each
        // sent with its matching timestr label. Any other value sends neither time nor timestr.
        // The L suffixes keep the multiplication in long.
        if (time == 0) {
            para.put("time", (TimeUtil.getDayLong() * 31L) + "");
            para.put("timestr", "1个月");
        } else if (time == 1) {
            para.put("time", (TimeUtil.getDayLong() * 365L * 100L) + "");
            para.put("timestr", "永久");
        }

        rBuilder.setClz(AddCodeBean.class)
                .setType(NetType.POST)
                .setPara(para)
                .create()
                .execute();

    }

}
