/*
 * Exercises KaitongDialog and LoadingDialog on a plain activity. KaitongDialog is checked for the
 * tag each button reports, for keeping itself open on back, and for text set through its view
 * getter showing up in the shown layout. LoadingDialog is checked for showing or hiding its text
 * line depending on which show overload is called, and for keeping a spin animation on its image
 * only while shown.
 */
package com.quanoto.gjbd.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class UnusedDialogsTest extends AppTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void kaitongDialogReportsBothButtonsAndStaysOpen() {
        KaitongDialog dialog = new KaitongDialog(activity, R.style.common_dialog_base);
        List<Integer> tags = new ArrayList<>();
        // Both buttons report through this one listener, distinguished by the tag: 0 for
        // tv_shiyong and 1 for tv_kaitong.
        dialog.setKaitongListener(tags::add);
        dialog.getTv_shengyutianshu().setText("试用期剩余3天");
        dialog.show();
        tap(dialog.getTv_shiyong());
        tap(dialog.getTv_kaitong());
        assertEquals(List.of(0, 1), tags);
        // The back key is consumed, and onBackPressed below also leaves the dialog showing.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals("试用期剩余3天", ((TextView) dialog.findViewById(R.id.tv_shengyutianshu)).getText().toString());
        // A dialog built without a style and without a listener must still tolerate a tap on
        // tv_kaitong without throwing.
        new KaitongDialog(activity).getTv_kaitong().performClick();
    }

    @Test
    public void loadingDialogShowsOrHidesItsTextAndSpinsWhileShown() {
        LoadingDialog dialog = new LoadingDialog(activity, R.style.common_dialog_base);
        TextView text = dialog.findViewById(R.id.tv_text);
        ImageView image = dialog.findViewById(R.id.iv_image);
        // show with text makes tv_text visible with that text; show without text hides it.
        dialog.show("正在加载");
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("正在加载", text.getText().toString());
        // Kept so later checks can tell whether the same animation object is still attached.
        Object spin = image.getAnimation();
        assertNotNull(spin);
        dialog.show();
        assertEquals(View.GONE, text.getVisibility());
        dialog.show("再等一下");
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("再等一下", text.getText().toString());
        // Calling show again while already showing keeps the existing animation rather than
        // attaching another.
        assertEquals(spin, image.getAnimation());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.dismiss();
        // The main looper is idled so the work following dismiss runs before the animation is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(image.getAnimation());
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, text.getVisibility());
        // A show after dismiss attaches a fresh animation object, not the earlier one.
        assertNotSame(spin, image.getAnimation());
        assertNotNull(image.getAnimation());
    }
}
