/*
 * Drives the library dialogs through a host activity and checks what the user sees and which
 * listeners fire. The network-progress dialog is shown and hidden through CallbackActivity's
 * showNetDialog and hideNetDialog, and the same dialog object is checked across several calls. The
 * language dialog reports each pick as an index and stays open. CommonDialog and ConfirmDialog
 * come from their builders and pass the tag set before the tap to their listeners.
 */
package com.gy.mbaselibrary.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.gy.mbaselibrary.R;
import com.gy.mbaselibrary.views.dialog.CommonDialog;
import com.gy.mbaselibrary.views.dialog.ConfirmDialog;
import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.activity.CallbackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class DialogsTest extends AppTest {
    private static TextView text(Dialog dialog, int id) {
        // Ids come from the library's R, so the dialog's own layout is searched.
        return dialog.findViewById(id);
    }

    @Test
    public void netDialogShowsSpinnerAndOptionalTextAndClosesAsTheScreenSays() {
        CallbackActivity activity = open(CallbackActivity.class, null);
        // With text, the label is shown and the spinner image has an animation running.
        activity.showNetDialog("正在创建订单");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NetDialog && dialog.isShowing());
        assertEquals(View.VISIBLE, text(dialog, R.id.tv_text).getVisibility());
        assertEquals("正在创建订单", text(dialog, R.id.tv_text).getText().toString());
        assertNotNull(dialog.findViewById(R.id.iv_net).getAnimation());
        // A call with no text hides the label on the same dialog instance that is already showing.
        activity.showNetDialog();
        assertEquals(View.GONE, text(dialog, R.id.tv_text).getVisibility());
        // In the default mode the back key leaves the dialog open.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        activity.hideNetDialog();
        // Hiding takes effect once the main looper runs; after that the spinner's animation is
        // cleared.
        passTime(Duration.ZERO);
        assertFalse(dialog.isShowing());
        assertNull(dialog.findViewById(R.id.iv_net).getAnimation());

        // Passing true as the second argument lets the back key close the dialog; showing again
        // restarts the animation even with null text.
        activity.showNetDialog(null, true);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.iv_net).getAnimation());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void languageDialogReportsEachChoiceAndStaysOpen() {
        Activity activity = open(CallbackActivity.class, null);
        List<Integer> picked = new ArrayList<>();
        LaguageBaseDialog dialog = new LaguageBaseDialog(activity);
        dialog.setListener(picked::add);
        dialog.show();
        assertEquals("普通话", text(dialog, R.id.tv_putonghua).getText().toString());
        tap(text(dialog, R.id.tv_quxiao));
        // The taps cancel, English, Mandarin report 2, 1, 0 in that order, and even the cancel tap
        // does not close the dialog.
        tap(text(dialog, R.id.tv_yingyu));
        tap(text(dialog, R.id.tv_putonghua));
        assertEquals(List.of(2, 1, 0), picked);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void commonAndConfirmDialogsShowTheirTextsAndCallTheirListenersWithTheTag() {
        Activity activity = open(CallbackActivity.class, null);
        List<Object> calls = new ArrayList<>();
        CommonDialog common = CommonDialog.createBuilder(activity).setTitleStr("退出登录").setContent("确定退出吗")
                .setLeftStr("再想想").setRightStr("退出").create();
        // Each listener receives the tag in force at the moment of the tap, so "a" and then "b"
        // are reported.
        common.setConfirmListener(tag -> calls.add("confirm " + tag));
        common.setCancelListener(tag -> calls.add("cancel " + tag));
        common.setTag("a");
        common.show();
        assertEquals("退出登录", text(common, R.id.tv_title).getText().toString());
        assertEquals("确定退出吗", text(common, R.id.tv_content).getText().toString());
        assertEquals("再想想", text(common, R.id.tv_left).getText().toString());
        // A left tap calls the cancel listener and dismisses the dialog.
        tap(text(common, R.id.tv_left));
        assertFalse(common.isShowing());
        common.setTag("b");
        common.show();
        tap(text(common, R.id.tv_right));
        assertFalse(common.isShowing());
        common.show();
        // The back key adds no call to either listener; the list below still has only two entries.
        common.onBackPressed();
        assertEquals(List.of("cancel a", "confirm b"), calls);

        ConfirmDialog confirm = ConfirmDialog.createBuilder(activity).setContent("已过期").create();
        confirm.setConfirmListener(tag -> calls.add("ok " + tag));
        confirm.setTag(3);
        confirm.show();
        // With no title set, the title view is hidden, and the right button falls back to its
        // default text.
        assertEquals(View.GONE, text(confirm, R.id.tv_title).getVisibility());
        assertEquals("已过期", text(confirm, R.id.tv_content).getText().toString());
        assertEquals("确定", text(confirm, R.id.tv_right).getText().toString());
        // ConfirmDialog's left view neither closes it nor calls the listener.
        tap(text(confirm, R.id.tv_left));
        assertTrue(confirm.isShowing());
        tap(text(confirm, R.id.tv_right));
        assertFalse(confirm.isShowing());
        assertEquals(List.of("cancel a", "confirm b", "ok 3"), calls);
    }
}
