/*
 * Collects the settings of one network request through chained setters, each storing a field and
 * returning the same builder, then copies them all into a new BaseRequest in create(). Defaults
 * are a 30 second connect time, the JSON media type from BaseRequest and an empty header map. Tags
 * live in one lazily created map where the key "tag" is reserved for setTag(), so addTag() refuses
 * that key. Set the context before addTag() if the refusal should show a toast.
 */
package com.gy.mbaselibrary.net;

import android.content.Context;

import com.gy.mbaselibrary.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequestBuilder {
    protected BaseRequest.ActivityResponseListener activityResponseListener;
    protected NetType type;
    protected Map<String, Object> tagMap;
    protected Context context;
    protected Class clz;
    protected String url;
    protected String finalurl;
    protected Map<String, String> para;
    /**
     * Starts as an empty map so create() passes a non-null header map unless setHeadMap(null) was
     * called.
     */
    protected Map<String, String> headMap = new HashMap<>();
    protected String bodycontent;
    /**
     * Milliseconds: 30 * 1000 = 30000.
     */
    protected long connectTime = 30 * 1000; // 默认30s
    protected MediaType mediaType = BaseRequest.MEDIA_TYPE_JSON;


    /**
     * 设置请求体的MediaType
     * @param mediaType
     * @return
     */
    public RequestBuilder setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    /**
     * Protected, so instances come from build() or from subclasses.
     */
    protected RequestBuilder() {

    }

    public static RequestBuilder build() {
        return new RequestBuilder();
    }

    /**
     * Each call builds a fresh BaseRequest from the builder's current fields, so one builder can
     * produce several requests. Every field is passed even when null, except the params.
     */
    public BaseRequest create() {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setClass(clz);
        baseRequest.setContext(context);
        baseRequest.setBodycontent(bodycontent);
        // A null para is skipped, which leaves whatever params BaseRequest already holds.
        if (para != null)
            baseRequest.setParams(para);
        baseRequest.setResponseListener(activityResponseListener);

        baseRequest.setTagMap(tagMap);
        baseRequest.setUrl(url);
        baseRequest.setType(type);
        baseRequest.setHeadMap(headMap);
        baseRequest.setFinalurl(finalurl);
        baseRequest.setConnectTime(connectTime);
        baseRequest.setMediaType(mediaType);
        return baseRequest;
    }


    /**
     * 设置回调到某一Activity上的响应监听。
     *
     * @param activityResponseListener
     * @return
     */
    public RequestBuilder setActivityResponseListener(
            BaseRequest.ActivityResponseListener activityResponseListener) {
        this.activityResponseListener = activityResponseListener;
        return this;
    }

    public RequestBuilder setConnectTime(long connectTime) {
        this.connectTime = connectTime;
        return this;
    }


    public RequestBuilder setType(NetType type) {
        this.type = type;
        return this;
    }

    public RequestBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * 设置键为 "tag" 的标记，addTag() 不能使用该键
     *
     * @param tag
     * @return
     */
    public RequestBuilder setTag(Object tag) {
        // The map is created on the first tag from either setTag() or addTag(), so it stays null
        // when no tag is ever given.
        if (tagMap == null) {
            tagMap = new HashMap();
        }
        tagMap.put("tag", tag);
        return this;
    }

    public RequestBuilder addTag(String key, Object tag) {
        // The reserved key is rejected and the builder is returned unchanged. Without a context
        // the rejection is silent.
        if ("tag".equals(key)) {
            if (context != null)
                ToastUtil.showToast(context, "键已被占用");
            return this;
        }
        if (tagMap == null) {
            tagMap = new HashMap();
        }
        this.tagMap.put(key, tag);
        return this;
    }

    public RequestBuilder setClz(Class clz) {
        this.clz = clz;
        return this;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder setFinalurl(String finalurl) {
        this.finalurl = finalurl;
        return this;
    }

    public RequestBuilder setPara(Map<String, String> para) {
        this.para = para;
        return this;
    }

    public RequestBuilder setHeadMap(Map<String, String> headMap) {
        // Replaces the default empty map outright, including with null.
        this.headMap = headMap;
        return this;
    }

    public RequestBuilder setBodycontent(String bodycontent) {
        this.bodycontent = bodycontent;
        return this;
    }


}
