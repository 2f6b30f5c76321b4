/*
 * Checks how CircleProgressView draws from attributes given in XML form. A Canvas subclass records
 * the colour, stroke width and bounds of each arc and rounded rectangle instead of painting them.
 * The view is laid out, drawn, and the records are compared, first at zero progress and then after
 * setProgress.
 */
package com.gy.mbaselibrary.views;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.gy.mbaselibrary.R;
import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.activity.CallbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class CircleProgressViewTest extends AppTest {
    /** Keeps each arc and rounded rectangle drawn as "left,top,right,bottom start/sweep color width". */
    static class Recording extends Canvas {
        /**
         * Each draw call adds one formatted entry, in call order, so the assertions also check
         * drawing order.
         */
        final List<String> drawn = new ArrayList<>();

        @Override
        public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
            drawn.add(oval.toShortString() + " " + start + "/" + sweep + " " + Integer.toHexString(paint.getColor()) + " " + paint.getStrokeWidth());
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            drawn.add(rect.toShortString() + " " + Integer.toHexString(paint.getColor()) + " " + paint.getStyle());
        }
    }

    /**
     * Draws onto a fresh recorder, so each call returns only that pass's entries.
     */
    private static List<String> draw(View view) {
        Recording canvas = new Recording();
        view.draw(canvas);
        return canvas.drawn;
    }

    @Test
    public void progressIsDrawnAsAnArcFromTheTopOverTheTotalFromXml() {
        CallbackActivity activity = open(CallbackActivity.class, null);
        CircleProgressView view = new CircleProgressView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.progress_width, "8px").addAttribute(R.attr.total_progress, "200")
                .addAttribute(R.attr.progress_color, "#ff0000").addAttribute(R.attr.progress_background_color, "#00ff00")
                .addAttribute(R.attr.center_icon_width, "20px").build());
        // For a 200x100 box with an 8px stroke, the ring's square is 100 - 8 = 92 wide, centred at
        // x 100 and inset 4px: [54,4][146,96]. The 20px centre icon is a filled square around
        // (100,50): [90,40][110,60].
        view.layout(0, 0, 200, 100);
        // At zero progress only the full background circle (0/360 in the background colour) and
        // the centre square are drawn; no progress arc appears.
        assertEquals(List.of("[54.0,4.0][146.0,96.0] 0.0/360.0 ff00ff00 8.0", "[90.0,40.0][110.0,60.0] ffff0000 FILL"), draw(view));
        view.setProgress(50);
        // Progress 50 of the total 200 is a quarter turn, so the arc starts at -90 (the top) and
        // sweeps 90 degrees in the progress colour, drawn between the background circle and the
        // centre square.
        assertEquals(List.of("[54.0,4.0][146.0,96.0] 0.0/360.0 ff00ff00 8.0", "[54.0,4.0][146.0,96.0] -90.0/90.0 ffff0000 8.0",
                "[90.0,40.0][110.0,60.0] ffff0000 FILL"), draw(view));
    }
}
