/*
 * Tests the home screen: switching between its two tabs, the study button, the press-back-twice
 * exit, and the VIP dialog that appears on resume depending on the days left on the stub server.
 * The dialog is checked for its title and button texts and for where each button leads.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanoto.gjbd.R;
import com.quanoto.gjbd.dialog.QuerenDialog;
import com.quanoto.gjbd.fragment.MineFragment;
import com.quanoto.gjbd.fragment.ShouyeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class HomeActivityTest extends ListScreenTest {
    /**
     * One day in milliseconds, used to set VIP end times relative to now.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * Returns the latest dialog only when it is a QuerenDialog, so other dialogs read as none.
     */
    private static QuerenDialog dialog() {
        return ShadowDialog.getLatestDialog() instanceof QuerenDialog ? (QuerenDialog) ShadowDialog.getLatestDialog() : null;
    }

    private static String text(QuerenDialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * A tab is on when its label is #FFB300 and its fragment is visible, off when the label is
     * #c6cdd2 and its fragment hidden; the icon is checked by the resource it was made from.
     */
    private static void assertTab(HomeActivity home, int tv, int iv, boolean on, int icon, Class<? extends Fragment> frag) {
        assertEquals(on ? Color.parseColor("#FFB300") : Color.parseColor("#c6cdd2"), ((TextView) home.findViewById(tv)).getCurrentTextColor());
        assertEquals(icon, shadowOf(((ImageView) home.findViewById(iv)).getDrawable()).getCreatedFromResId());
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (frag.isInstance(f)) {
                assertEquals(on, f.isVisible());
            }
        }
    }

    @Test
    public void tabsStudyButtonNoDialogForLongVipAndBackTwiceExits() {
        watchCalls();
        // Four and a half days left shows no dialog, while three and a half below does, so the
        // check depends on how many whole days remain.
        server.setVipEnd(signInAs("shouye1-" + System.nanoTime()).getUserid(), System.currentTimeMillis() + 4 * DAY + DAY / 2);
        HomeActivity home = open(HomeActivity.class, null);
        settle("/user/isvip");
        assertNull(dialog());

        tap(home.findViewById(R.id.ll_wode));
        assertTab(home, R.id.tv_wode, R.id.iv_wode, true, R.mipmap.ic_my_yellow, MineFragment.class);
        assertTab(home, R.id.tv_shouye, R.id.iv_shouye, false, R.mipmap.ic_home_grey, ShouyeFragment.class);
        tap(home.findViewById(R.id.ll_shouye));
        assertTab(home, R.id.tv_shouye, R.id.iv_shouye, true, R.mipmap.ic_home_yellow, ShouyeFragment.class);
        assertTab(home, R.id.tv_wode, R.id.iv_wode, false, R.mipmap.ic_my_grey, MineFragment.class);

        tap(home.findViewById(R.id.ll_xuexi));
        assertEquals(".activity.XuexiActivity", nextStartedName(home));

        // The first back press only shows the toast; after six seconds the next press again only
        // shows it, and only the third press, soon after, finishes the screen.
        home.onBackPressed();
        assertEquals("再按一次返回键退出公基宝典APP", toast());
        assertFalse(home.isFinishing());
        passTime(Duration.ofSeconds(6));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void vipCheckOnResumeShowsDaysLeftOrExpired() {
        String userid = signInAs("shouye2-" + System.nanoTime()).getUserid();
        server.setVipEnd(userid, System.currentTimeMillis() + 3 * DAY + DAY / 2);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        waitUntil(() -> dialog() != null && dialog().isShowing());
        QuerenDialog d = dialog();
        // Three and a half days left is shown as three: part days are dropped.
        assertEquals("剩余使用3天", text(d, R.id.tv_title));
        assertEquals("开通续费", text(d, R.id.tv_confirm));
        assertEquals("继续使用", text(d, R.id.tv_cancle));
        tap(d.findViewById(R.id.tv_cancle));
        assertFalse(d.isShowing());
        assertFalse(home.isFinishing());

        // With half a day left no whole day remains, so the next check shows the expired texts.
        server.setVipEnd(userid, System.currentTimeMillis() + DAY / 2);
        // Pausing and resuming repeats the check and reuses the same dialog object d, now showing
        // again.
        controller.pause().resume();
        waitUntil(() -> d.isShowing());
        assertEquals("使用已到期", text(d, R.id.tv_title));
        assertEquals("切换用户", text(d, R.id.tv_cancle));
        // In the expired state confirm opens the purchase screen, and cancel, labelled "切换用户",
        // opens login and finishes home.
        tap(d.findViewById(R.id.tv_confirm));
        assertEquals(".activity.KaitongActivity", nextStartedName(home));
        tap(d.findViewById(R.id.tv_cancle));
        assertEquals(".activity.LoginActivity", nextStartedName(home));
        assertTrue(home.isFinishing());

        signInAs("shouye3-" + System.nanoTime());
        open(HomeActivity.class, null);
        // A new account, whose VIP end this test never sets, also gets the expired dialog, and in
        // a new dialog object.
        waitUntil(() -> dialog() != null && dialog() != d && dialog().isShowing());
        assertEquals("使用已到期", text(dialog(), R.id.tv_title));
    }
}
