package com.quanoto.gjbd.util;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

/**
 * Shows HTML snippets (topic titles, options, explanations) as styled text in a TextView.
 */
public class HtmlFromUtils {

    /**
     * Bold, italics, line breaks and the like are kept; images are not loaded (no image getter),
     * so an img tag shows as a placeholder character.
     */
    public static void setTextFromHtml(Activity activity, TextView textView, String text) {
        textView.setText(Html.fromHtml(text));
    }
}
