/*
 * Turns a color resource id into its color int through the context.
 */
package com.gy.mbaselibrary.utils;

import android.content.Context;

public class ColorUtil {
    public static int getResourceColor(Context context, int resource) {
        return context.getResources().getColor(resource);
    }
}
