/*
 * Base for the request classes: the constructor seeds one RequestBuilder with listener, context
 * and URL, and subclasses chain parameters, create and execute on it.
 */
package com.quanoto.gjbd.net;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.RequestBuilder;

/**
 * 统一请求类
 */
public class ProjectRequest {
    protected RequestBuilder rBuilder;

    /**
     * Private, so a subclass cannot rely on an implicit super() and must pass context, listener
     * and URL.
     */
    private ProjectRequest() {
    }

    public ProjectRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener, String url) {
        rBuilder = RequestBuilder.build()
                .setActivityResponseListener(activityResponseListener)
                .setContext(context)
                .setUrl(url);
    }

    public void setTag(Object tag) {
        rBuilder.setTag(tag);
    }

    public void addTag(String key, Object tag) {
        rBuilder.addTag(key, tag);
    }


}
