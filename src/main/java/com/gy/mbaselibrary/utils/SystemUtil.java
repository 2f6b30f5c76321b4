/*
 * Reads the device model, the brand and the Android release from android.os.Build.
 */
package com.gy.mbaselibrary.utils;

import android.os.Build;

public class SystemUtil {
    //手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    //手机厂商
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    //Android系统版本
    public static String getSystemVersion() {
        // This is the user-visible release string, not the API level number.
        return Build.VERSION.RELEASE;
    }
}
