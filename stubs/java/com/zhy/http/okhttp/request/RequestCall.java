// Stand-in for okhttputils (com.zhy:okhttputils, not served by any registry): a built request with
// its timeouts, executed asynchronously on okhttp3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Timeouts are in milliseconds; one left at 0 keeps the client's own.
 */
public class RequestCall {

    private final Request request;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    /**
     * Enqueues the request on the client set in OkHttpUtils (with these timeouts applied to a copy
     * of it). id is always 0.
     */
    public void execute(final StringCallback callback) {
        OkHttpClient.Builder builder = OkHttpUtils.getOkHttpClient().newBuilder();
        if (readTimeOut > 0) {
            builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOut > 0) {
            builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        if (connTimeOut > 0) {
            builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        }
        final int id = 0;
        builder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code " + response.code());
                    }
                    result = callback.parseNetworkResponse(response, id);
                } catch (Exception e) {
                    callback.onError(call, e, id);
                    return;
                } finally {
                    response.close();
                }
                callback.onResponse(result, id);
            }
        });
    }
}
