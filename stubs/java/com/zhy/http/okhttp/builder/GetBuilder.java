// Stand-in for okhttputils (com.zhy:okhttputils, not served by any registry): a GET request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * A GET of the url exactly as given (query included) with the given headers.
 */
public class GetBuilder {

    private String url;
    private Map<String, String> headers;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * null sends no extra header.
     */
    public GetBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            builder.headers(Headers.of(headers));
        }
        return new RequestCall(builder.get().build());
    }
}
