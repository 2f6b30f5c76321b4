/*
 * Holds the WXAPPID and QQAPPID string constants for use across the app.
 */
package com.quanoto.gjbd;

public class ProConstants {
    public static final String WXAPPID = "YOUR_WX_APP_ID";
    public static final String QQAPPID = "YOUR_QQ_APP_ID";
}
