// Stand-in for the wheel widget library (com.wx.wheelview, not served by any registry): size helpers.
package com.wx.wheelview.util;

import android.content.Context;

public class WheelUtils {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp to pixels, rounded: 16dp is 48px at density 3.
     */
    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
