/*
 * Checks the activation code screen and its hidden way to the administrator login. Codes of the
 * wrong length are refused on the device with a toast, while an eight-character code is sent to
 * the server, which rejects it. Ten taps on the hint within ten seconds open the administrator
 * login.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class JihuomaActivityTest extends AppTest {
    @Test
    public void wrongLengthIsRefusedLocallyAndEightCharactersAreRefusedByServer() {
        signIn();
        JihuomaActivity jihuoma = open(JihuomaActivity.class, null);
        EditText code = jihuoma.findViewById(R.id.et_jihuoma);
        // An empty code and a seven-character code are both refused before any request, as the
        // missing dialog confirms.
        for (String wrong : new String[] {"", "ABC2345"}) {
            code.setText(wrong);
            tap(jihuoma.findViewById(R.id.bt_queren));
            assertEquals("请输入正确的授权码", toast());
        }
        assertNull(ShadowDialog.getLatestDialog());

        // A lowercase eight-character code passes the local check, so the refusal toast comes from
        // the server's reply.
        code.setText("abcd2345");
        tap(jihuoma.findViewById(R.id.bt_queren));
        waitUntil(() -> "授权码无效或已被使用".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(jihuoma.isFinishing());
    }

    @Test
    public void tenTapsWithinTenSecondsOpenAdministratorLogin() {
        JihuomaActivity jihuoma = open(JihuomaActivity.class, null);
        View hint = jihuoma.findViewById(R.id.tv_shouquantishi);
        // The first eleven seconds let the screen's start time age; the next eleven push the first
        // five taps out of any ten-second window.
        passTime(Duration.ofSeconds(11));
        for (int i = 0; i < 5; i++) {
            tap(hint);
        }
        passTime(Duration.ofSeconds(11));
        for (int i = 0; i < 5; i++) {
            tap(hint);
        }
        // Only five taps are recent here, so nothing opens.
        assertNull(nextStartedName(jihuoma));
        for (int i = 0; i < 4; i++) {
            tap(hint);
        }
        assertNull(nextStartedName(jihuoma));
        // With five plus four plus this one, ten taps fall within ten seconds; the administrator
        // login is started and this screen finishes.
        tap(hint);
        assertEquals(".activity.AdminLoginCodeActivity", nextStartedName(jihuoma));
        assertTrue(jihuoma.isFinishing());
    }
}
