/*
 * Copies plain text to the system clipboard.
 */
package com.gy.mbaselibrary.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class AppUtil {
    /**
     * Puts text on the clipboard.
     */
    public static void copydata(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "text" and takes the place of the previous clip.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
