package com.quanoto.gjbd.bean;

/**
 * The QQ sign-in result handed to IUiListener.onComplete, read with Gson; the field names are the
 * keys of that JSON.
 */
public class QQAuthBean
{
    private String access_token;
    private String openid;

    public String getAccess_token()
    {
        return access_token;
    }

    public String getOpenid()
    {
        return openid;
    }
}
