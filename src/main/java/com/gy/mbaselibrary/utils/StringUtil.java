package com.gy.mbaselibrary.utils;

public class StringUtil {
    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Text for display: null shows as "".
     */
    public static String getUIStr(String str) {
        return str == null ? "" : str;
    }

    public static String getUIStr(float value) {
        return String.valueOf(value);
    }
}
