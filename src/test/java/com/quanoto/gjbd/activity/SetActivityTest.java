/*
 * Checks the settings screen. Copying must put the user id on the clipboard and show a toast.
 * Logout and account cancellation must both act at once without a dialog, clear the session and
 * stored user, open login, and finish every open screen, including one opened before settings.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.util.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SetActivityTest extends AppTest {
    @Test
    public void copyUserIdThenLogOutOrCancelAccountClearsUserAndOpensLogin() {
        String userid = signIn().getUserid();
        SetActivity set = open(SetActivity.class, null);
        tap(set.findViewById(R.id.rl_fuzhiyonghu));
        ClipboardManager clip = (ClipboardManager) set.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(userid, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        for (int id : new int[] {R.id.rl_exit, R.id.rl_zhuxiao}) {
            signIn();
            // Opened first so the test can see that leaving also closes screens other than
            // settings.
            Activity other = open(CallbackActivity.class, null);
            set = open(SetActivity.class, null);
            tap(set.findViewById(id));
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(".activity.LoginActivity", nextStartedName(set));
            assertFalse(ProjectApp.getInstance().isLogin());
            assertNull(UserUtil.getUser(set));
            assertTrue(set.isFinishing());
            assertTrue(other.isFinishing());
        }

        // After the loop no user is signed in, so copying must leave the clipboard as set here.
        clip.setText("x");
        tap(open(SetActivity.class, null).findViewById(R.id.rl_fuzhiyonghu));
        assertEquals("x", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
