/*
 * Writes info-level logs under one fixed tag.
 */
package com.gy.mbaselibrary.utils;

import android.util.Log;

import com.gy.mbaselibrary.BuildConfig;

public class LogUtil {
    private static final String TAG = "mbaselibrary";

    //只在debug时输出
    public static void i(String msg) {
        // This checks the library's BuildConfig.DEBUG, not the runtime flag App.isDebug().
        if (BuildConfig.DEBUG) {
            Log.i(TAG, msg);
        }
    }
}
