/*
 * Builds the query for a filtered, paged topic list and sends it as a GET whose reply is mapped to
 * GetTopicsBean. getTopics adds each filter only when it carries a value, then always adds page
 * and size, and hands the map to the inherited rBuilder.
 */
package com.quanoto.gjbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.net.ProjectRequest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetTopicsBean;

import java.util.HashMap;
import java.util.Map;

public class GetTopicsRequest extends ProjectRequest {
    public GetTopicsRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_GETTOPICS);
    }

    /**
     * @param year 年份，-1 表示不按年份筛选
     * @param keyword 关键词，为空时不发送
     */
    public void getTopics(int year, String keyword, String modularid, String classificationid, String knowledgename, String keywordname  ,String knowledgeid, String examid, int page, int size) {
        Map<String, String> map = new HashMap<>();
        // -1 is the no-year marker and leaves the key out. Any other value, for example 0, is sent
        // as its decimal text.
        if (year != -1) {
            map.put("year", year + "");
        }
        // Text filters are skipped when StringUtil.isEmpty reports them empty, so the server sees
        // no key rather than an empty value.
        if (!StringUtil.isEmpty(classificationid)) {
            map.put("classificationid", classificationid);
        }
        if (!StringUtil.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!StringUtil.isEmpty(modularid)) {
            map.put("modularid", modularid);
        }
        if (!StringUtil.isEmpty(knowledgename)) {
            map.put("knowledgename", knowledgename);
        }
        if (!StringUtil.isEmpty(keywordname)) {
            map.put("keywordname", keywordname);
        }
        if (!StringUtil.isEmpty(knowledgeid)) {
            map.put("knowledgeid", knowledgeid);
        }
        if (!StringUtil.isEmpty(examid)) {
            map.put("examid", examid);
        }


        // Paging values are sent on every call, with no range check here.
        map.put("page", page + "");
        map.put("size", size + "");

        rBuilder.setClz(GetTopicsBean.class)
                .setType(NetType.GET)
                .setPara(map)
                .create().execute();
    }
}
