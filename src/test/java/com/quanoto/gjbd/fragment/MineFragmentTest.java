/*
 * Signs a user in, opens HomeActivity and switches to the mine tab to check that it shows the
 * user's nickname, the version string and a downloaded head image. It then taps five rows in turn
 * and checks the activity each one starts.
 */
package com.quanoto.gjbd.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.activity.HomeActivity;

import org.junit.Test;

public class MineFragmentTest extends AppTest {
    @Test
    public void showsUserAndVersionAndEachRowOpensItsScreen() {
        String nickname = signIn().getNickname();
        HomeActivity home = open(HomeActivity.class, null);
        // ll_wode is the tab entry that brings up the mine page whose views are read below.
        tap(home.findViewById(R.id.ll_wode));
        assertEquals(nickname, ((TextView) home.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("V1.0.0", ((TextView) home.findViewById(R.id.tv_banben)).getText().toString());
        ImageView head = home.findViewById(R.id.iv_headimage);
        // Polls until the head image holds a drawable that is not the default dheadimage
        // placeholder, which means the user's picture has replaced it.
        waitUntil(() -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.dheadimage);

        
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = {R.id.rl_shoucang, R.id.rl_kefu, R.id.rl_yijianfankui, R.id.tv_shezhi, R.id.rl_huiyuan};
        String[] screens = {"KnowledgeLikeActivity", "InfomationActivity", "CallbackActivity", "SetActivity", "KaitongActivity"};
        for (int i = 0; i < rows.length; i++) {
            tap(home.findViewById(rows[i]));
            // Each tap is followed by reading the next started activity, so one row's start is
            // never mistaken for another's.
            assertEquals(".activity." + screens[i], nextStartedName(home));
        }
    }
}
