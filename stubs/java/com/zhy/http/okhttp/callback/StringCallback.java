// Stand-in for okhttputils (com.zhy:okhttputils, not served by any registry): the callback that
// receives a response body as a string.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * All three methods run on okhttp's thread: parseNetworkResponse then onResponse for a 2xx reply,
 * onError for a failed call, a non-2xx reply or a parse that throws.
 */
public abstract class StringCallback {

    /**
     * Reads the whole body as a string.
     */
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
