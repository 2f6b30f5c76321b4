/*
 * Checks the feedback screen. Whitespace-only text is refused with a toast and no request, while
 * other text is sent trimmed to the stub server, after which the screen closes with a success
 * toast. The back button also closes the screen.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CallbackActivityTest extends AppTest {
    @Test
    public void blankFeedbackIsRefusedAndTextIsSentThenScreenCloses() {
        int before = server.feedback().size();
        CallbackActivity callback = open(CallbackActivity.class, null);
        EditText text = callback.findViewById(R.id.et_callback);
        // Spaces and a newline count as blank; the missing dialog shows no request was started.
        text.setText("  \n ");
        tap(callback.findViewById(R.id.bt_queren));
        assertEquals("请输入您的反馈内容", toast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(callback.isFinishing());

        text.setText(" 题目太少了 ");
        tap(callback.findViewById(R.id.bt_queren));
        waitUntil(callback::isFinishing);
        assertEquals("您的反馈已提交成功", toast());
        assertEquals(before + 1, server.feedback().size());
        // The server records the text without its surrounding spaces, appended after the entries
        // it already had.
        assertEquals("题目太少了", server.feedback().get(before));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        CallbackActivity again = open(CallbackActivity.class, null);
        tap(again.findViewById(R.id.ib_back));
        assertTrue(again.isFinishing());
    }
}
