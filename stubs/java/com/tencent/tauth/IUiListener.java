// Stand-in for the QQ sign-in SDK (com.tencent.tauth, not served by any registry): the listener
// that receives a sign-in result.
package com.tencent.tauth;

public interface IUiListener {
    /**
     * o is an org.json.JSONObject holding access_token and openid.
     */
    void onComplete(Object o);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int i);
}
