/*
 * Tests the launch screen. On first run an agreement dialog with two text links must be accepted
 * before a three-second countdown leads to login or home. Refusing the agreement closes every
 * screen, and launch reports must reach the test server. launch builds the screen from the
 * package's launch intent, and the report counters are read before acting so the checks hold
 * whatever earlier tests sent.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SplashActivityTest extends AppTest {
    private static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    private static String countdown(SplashActivity splash) {
        return splash.tv_daojishi.getText().toString();
    }

    private static void tapDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /**
     * The -1 default makes a missing type extra fail the check.
     */
    private static void assertLink(Activity from, int type) {
        Intent link = shadowOf(from).getNextStartedActivity();
        assertEquals(YinsiFuwuActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(type, link.getIntExtra("type", -1));
    }

    @Test
    public void firstRunAgreementThenCountdownToLoginAndReportsOnce() {
        int newUser = server.reports("newUser"), live = server.reports("liveUser"), up = server.reports("upApp");
        SplashActivity splash = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        tapDialog(R.id.tv_fuwuxieyi);
        assertLink(splash, 0);
        tapDialog(R.id.tv_yinsizhengce);
        assertLink(splash, 1);
        // Without agreeing, five seconds pass and nothing starts.
        passTime(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());

        tapDialog(R.id.tv_yes);
        assertFalse(agreement.isShowing());
        // Checks each second of the countdown (3, 2, 1); login starts only after the third second.
        for (String left : new String[] {"3秒", "2秒", "1秒"}) {
            assertEquals(left, countdown(splash));
            assertNull(shadowOf(splash).getNextStartedActivity());
            passTime(Duration.ofSeconds(1));
        }
        assertEquals(".activity.LoginActivity", nextStartedName(splash));
        assertTrue(splash.isFinishing());
        // Five more seconds must start nothing further and leave the label at 1, so the countdown
        // ends once.
        passTime(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("1秒", countdown(splash));
        // Reports arrive asynchronously, and each of the three counters must rise by exactly one
        // on first run.
        waitUntil(() -> server.reports("newUser") == newUser + 1 && server.reports("liveUser") == live + 1
                && server.reports("upApp") == up + 1);

        // A second launch shows no agreement and starts again at 3 seconds; only upApp is reported
        // again.
        SplashActivity again = launch();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("3秒", countdown(again));
        waitUntil(() -> server.reports("upApp") == up + 2);
        assertEquals(newUser + 1, server.reports("newUser"));
        assertEquals(live + 1, server.reports("liveUser"));
    }

    @Test
    public void refusingTheAgreementFinishesEveryScreen() {
        SplashActivity splash = launch();
        tapDialog(R.id.tv_fuwuxieyi);
        Activity agreementText = openNext(splash);
        tapDialog(R.id.tv_no);
        assertTrue(splash.isFinishing());
        assertTrue(agreementText.isFinishing());
        passTime(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Refusing leaves the first-agreement flag true.
        assertTrue(UserUtil.getFirstxieyi(splash));
    }

    @Test
    public void signedInTapOnCountdownOpensHomeOnce() {
        // Clearing the flag skips the agreement, and signIn makes the tap open home; four seconds
        // later the countdown must not start home again.
        UserUtil.setFirstxieyi(false, RuntimeEnvironment.getApplication());
        signIn();
        SplashActivity splash = launch();
        tap(splash.tv_daojishi);
        assertEquals(".activity.HomeActivity", nextStartedName(splash));
        passTime(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
