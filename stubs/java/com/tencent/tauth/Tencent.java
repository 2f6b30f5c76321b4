// Stand-in for the QQ sign-in SDK (com.tencent.tauth, not served by any registry). There is no QQ
// app here: login starts nothing, and handleResultData passes on the sign-in result it is handed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * No session is kept, so every sign-in goes through login.
     */
    public boolean isSessionValid() {
        return false;
    }

    /**
     * Nothing to start without a QQ app; the result comes back only through handleResultData.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        return 0;
    }

    /**
     * Hands the intent's access_token and openid extras to listener.onComplete as a JSONObject
     * (a missing extra is left out of it).
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("access_token", data.getStringExtra("access_token"));
            result.put("openid", data.getStringExtra("openid"));
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return false;
        }
        listener.onComplete(result);
        return true;
    }
}
