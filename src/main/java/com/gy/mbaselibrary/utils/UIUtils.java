/*
 * Posts runnables to the main looper from any thread, either now or after a delay.
 */
package com.gy.mbaselibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs code on the main thread.
 */
public class UIUtils {
    public static void post(Runnable runnable) {
        // Each call makes a new Handler, so nothing posted through this class can be removed
        // again.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        // This does the same as postDelayed.
        postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
