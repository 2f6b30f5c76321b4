/*
 * Checks that a token the server no longer accepts logs the user out. Signing in again gives a new
 * token, so a user saved from the earlier sign-in holds a stale one. Whether the stale reply comes
 * to the home screen or to one of its fragments, the app drops the user, shows a toast, starts the
 * login screen and finishes the open screens.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.base.ProjectBaseFragment;
import com.quanoto.gjbd.bean.UserBean;
import com.quanoto.gjbd.net.request.IsVipRequest;
import com.quanoto.gjbd.util.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExpiredSessionTest extends AppTest {
    /**
     * Waits for the logout, then checks the toast, that no user is stored for the shown screen,
     * that the login screen was started, and that each given screen is finishing.
     */
    private static void assertLoggedOut(Activity shown, Activity... others) {
        waitUntil(() -> !ProjectApp.getInstance().isLogin());
        assertEquals("登录已失效，请重新登录", toast());
        assertNull(UserUtil.getUser(shown));
        assertEquals(".activity.LoginActivity", nextStartedName(shown));
        for (Activity other : others) {
            assertTrue(other.isFinishing());
        }
    }

    @Test
    public void staleTokenAtHomeLogsOutToLogin() {
        // The second signIn replaces the token on the server; restoring the first user leaves the
        // app holding the stale token.
        UserBean replaced = signIn();
        Activity earlier = open(YinsiFuwuActivity.class, null);
        signIn();
        ProjectApp.getInstance().setUser(replaced);
        HomeActivity home = open(HomeActivity.class, null);
        // The screen opened before the logout must be finishing too, not only the home screen.
        assertLoggedOut(home, home, earlier);
    }

    @Test
    public void sessionOverReplyToAFragmentLogsOutToo() {
        UserBean replaced = signIn();
        HomeActivity home = open(HomeActivity.class, null);
        // Waiting for the home screen's first dialog lets its startup requests complete while the
        // first token is still valid.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ProjectBaseFragment tab = (ProjectBaseFragment) home.getSupportFragmentManager().getFragments().get(0);
        signIn();
        assertTrue(ProjectApp.getInstance().isLogin());
        // The request is sent directly with the stale token and the fragment as its receiver, so
        // the logout comes from the fragment's reply handling while the app still counts as logged
        // in.
        new IsVipRequest(tab.getCurrentContext(), tab).getIsVip(replaced.getUserid(), replaced.getToken());
        assertLoggedOut(home, home);
    }
}
