/*
 * Reports app statistics to a stats host separate from URL_BASE: crash text with device and
 * version details, plus new-user, update and active-user pings that carry only the app ID. Each
 * method builds its own parameter map, sets its own URL on the shared builder and executes it. One
 * instance can therefore send several kinds of report. Unlike the other requests, none of these
 * methods sets a response class.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.net.ProjectRequest;

import java.util.HashMap;
import java.util.Map;

public class AppTaskRequest extends ProjectRequest {
    /**
     * These stats addresses use a separate host from RequestAddress.URL_BASE, read from the setting
     * (system property) gjbd.stats.base.
     */
    public static final String URL_STATS_BASE=System.getProperty("gjbd.stats.base", "https://stats.example/apps");
    /**
     * Each address is URL_STATS_BASE plus a path, fixed at class initialisation.
     */
    public static final String URL_ADDERROR=URL_STATS_BASE+"/error/addError";
    public static final String URL_NEWUSER=URL_STATS_BASE+"/app/newUser";
    public static final String URL_UPAPP=URL_STATS_BASE+"/app/upApp";
    public static final String URL_LIVEUSER=URL_STATS_BASE+"/app/liveUser";
    /**
     * The URL_ADDERROR given here is overwritten by each method's own setUrl call before
     * execution.
     */
    public AppTaskRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, URL_ADDERROR);

    }

    /**
     * Model, brand and system version are added only when non-empty, while vcode and vname are
     * always sent. String concatenation turns a null version name into the text "null".
     */
    public void errorAdd(String errorstr){
        Map<String, String> para = new HashMap<>();
        para.put("appid", ProjectApp.APPID);
        para.put("errorstr",errorstr);
        if (!StringUtil.isEmpty(ProjectApp.getInstance().getModel())) {
            para.put("model", ProjectApp.getInstance().getModel());
        }
        if (!StringUtil.isEmpty(ProjectApp.getInstance().getBrand())) {
            para.put("brand", ProjectApp.getInstance().getBrand());
        }
        if (!StringUtil.isEmpty(ProjectApp.getInstance().getSystemv())) {
            para.put("systemversion", ProjectApp.getInstance().getSystemv());
        }
        para.put("vcode",""+ProjectApp.getInstance().getVersionCode());
        para.put("vname",""+ProjectApp.getInstance().getVersionName());

        rBuilder.setType(NetType.POST)
                .setUrl(URL_ADDERROR)
                .setPara(para)
                .create()
                .execute();
    }

    /**
     * newUser, upApp and liveUser differ only in their target address, and each posts appid alone.
     */
    public void newUser(){
        Map<String, String> para = new HashMap<>();
        para.put("appid", ProjectApp.APPID);

        rBuilder.setType(NetType.POST)
                .setUrl(URL_NEWUSER)
                .setPara(para)
                .create()
                .execute();
    }

    public void upApp(){
        Map<String, String> para = new HashMap<>();
        para.put("appid", ProjectApp.APPID);

        rBuilder.setType(NetType.POST)
                .setUrl(URL_UPAPP)
                .setPara(para)
                .create()
                .execute();
    }

    public void liveUser(){
        Map<String, String> para = new HashMap<>();
        para.put("appid", ProjectApp.APPID);

        rBuilder.setType(NetType.POST)
                .setUrl(URL_LIVEUSER)
                .setPara(para)
                .create()
                .execute();
    }
}
