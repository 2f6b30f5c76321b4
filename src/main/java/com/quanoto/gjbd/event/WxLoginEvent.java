package com.quanoto.gjbd.event;

/**
 * Carries the WeChat auth code from WXEntryActivity to LoginActivity over EventBus.
 */
public class WxLoginEvent {
    private String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
