/*
 * Tests the study screen in its list, single and random modes, chosen from the type, position and
 * knowledgeids extras or from no extras at all. The helpers read the screen's pager, the tab list
 * above it and the favourite icon. liked asks the server directly whether a user has liked an
 * item. The expected titles and page counts come from item data on the test server.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.bean.UserBean;
import com.quanoto.gjbd.fragment.XuexiFragment;
import com.quanoto.gjbd.fragment.ZuotiFragment;
import com.quanoto.gjbd.net.RequestAddress;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class XuexiActivityTest extends AppTest {

    /** The page fragment at the given index, as the study screen's pager adapter serves it. */
    public static Fragment page(XuexiActivity a, int index) {
        // Used by the tests only to check the fragment class served at an index.
        return ((FragmentStatePagerAdapter) a.vp_data.getAdapter()).getItem(index);
    }

    public static XuexiActivity study(int type, int position, String... ids) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putInt("position", position);
        extras.putStringArrayList("knowledgeids", new ArrayList<>(Arrays.asList(ids)));
        return open(XuexiActivity.class, extras);
    }

    public static void waitForPages(XuexiActivity a, int count) {
        // The adapter may still be null while the item loads, hence the null check before the
        // count.
        waitUntil(() -> a.vp_data.getAdapter() != null && a.vp_data.getAdapter().getCount() == count);
    }

    private static String label(XuexiActivity a, int position) {
        return ((TextView) a.rv_data.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private static int labelColor(XuexiActivity a, int position) {
        return ((TextView) a.rv_data.findViewHolderForAdapterPosition(position).itemView).getCurrentTextColor();
    }

    private static int icon(XuexiActivity a) {
        // Robolectric records the resource a drawable was created from, which tells the two
        // favourite icons apart.
        return shadowOf(a.ib_shoucang.getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the first 100 liked items as raw JSON and matches the id field as text, so an item
     * beyond the first 100 reads as not liked.
     */
    private static boolean liked(UserBean user, String id) throws IOException {
        String url = RequestAddress.URL_GETKNOWLEDGELIKE + "?userid=" + user.getUserid() + "&page=1&size=100";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string().contains("\"knowledgeid\":\"" + id + "\"");
        }
    }

    @Test
    public void listModeShowsPagesTabsNextWrapsAndFavouriteToggles() throws Exception {
        UserBean user = signIn();
        // List mode (type 1) at position 2 opens the third id, shown as 3/3.
        XuexiActivity a = study(1, 2, "zz01", "zz03", "fl02");
        waitForPages(a, 3);
        assertEquals(View.VISIBLE, a.rl_xiayige.getVisibility());
        assertEquals("3/3", a.tv_sum.getText().toString());
        assertEquals("民法典", a.tv_knowledgetitle.getText().toString());
        // fl02 is expected to have one knowledge page followed by two question pages, and the tabs
        // label them the same way.
        assertTrue(page(a, 0) instanceof XuexiFragment);
        assertTrue(page(a, 2) instanceof ZuotiFragment);
        // Lets the tab list lay out its rows before they are read.
        shadowOf(a.getMainLooper()).idle();
        assertEquals(3, a.rv_data.getAdapter().getItemCount());
        assertEquals("知识点", label(a, 0));
        assertEquals("题1/2", label(a, 1));
        assertEquals("题2/2", label(a, 2));
        // The current tab is yellow and the rest are black, whether the page is chosen by tapping
        // a tab or by moving the pager.
        int yellow = ContextCompat.getColor(a, R.color.app_yellow);
        int black = ContextCompat.getColor(a, R.color.text_black);
        assertEquals(yellow, labelColor(a, 0));
        assertEquals(black, labelColor(a, 2));

        tap(a.rv_data.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(2, a.vp_data.getCurrentItem());
        assertEquals(yellow, labelColor(a, 2));
        assertEquals(black, labelColor(a, 0));
        a.vp_data.setCurrentItem(1);
        shadowOf(a.getMainLooper()).idle();
        assertEquals(yellow, labelColor(a, 1));
        assertEquals(black, labelColor(a, 2));

        // The shared user may already like fl02, so the starting state comes from the server, and
        // two taps must restore it.
        boolean before = liked(user, "fl02");
        assertEquals(before ? R.mipmap.yishoucang : R.mipmap.weishoucang, icon(a));
        tap(a.ib_shoucang);
        waitUntil(() -> icon(a) == (before ? R.mipmap.weishoucang : R.mipmap.yishoucang));
        assertEquals(!before, liked(user, "fl02"));
        tap(a.ib_shoucang);
        waitUntil(() -> icon(a) == (before ? R.mipmap.yishoucang : R.mipmap.weishoucang));
        assertEquals(before, liked(user, "fl02"));

        // Next from the last item wraps to the first, zz01 with four pages, and resets the pager
        // to page 0.
        tap(a.rl_xiayige);
        waitForPages(a, 4);
        assertEquals("1/3", a.tv_sum.getText().toString());
        assertEquals("物质与意识", a.tv_knowledgename.getText().toString());
        assertEquals(0, a.vp_data.getCurrentItem());
        tap(a.rl_xiayige);
        waitForPages(a, 1);
        assertEquals("2/3", a.tv_sum.getText().toString());
        assertEquals("政治经济学", a.tv_knowledgetitle.getText().toString());
    }

    @Test
    public void randomModeLoadsAnItemFromTheServersIdsAndSingleModeHidesNext() {
        // No extras means random mode: the count comes from the server's id list, 28 on the test
        // server, and next steps through it.
        XuexiActivity random = open(XuexiActivity.class, null);
        waitUntil(() -> random.vp_data.getAdapter() != null);
        assertEquals("1/28", random.tv_sum.getText().toString());
        assertTrue(random.tv_knowledgetitle.getText().length() > 0);
        tap(random.rl_xiayige);
        waitUntil(() -> "2/28".equals(random.tv_sum.getText().toString()));

        signIn();
        // Single mode (type 2) hides next and counts 1/1.
        XuexiActivity single = study(2, 4, "zz02");
        waitForPages(single, 2);
        assertEquals(View.GONE, single.rl_xiayige.getVisibility());
        assertEquals("1/1", single.tv_sum.getText().toString());
        tap(single.findViewById(R.id.ib_back));
        assertTrue(single.isFinishing());

        OkHttpClient client = OkHttpUtils.getOkHttpClient();
        AtomicInteger asked = new AtomicInteger();
        // This interceptor answers every call itself with an empty id list and counts the calls,
        // without reaching the server.
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(chain -> {
            asked.incrementAndGet();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), "{\"statue\":0,\"data\":[]}")).build();
        }).build());
        try {
            XuexiActivity none = open(XuexiActivity.class, null);
            // Waits 300 ms of real time for any extra calls: an empty list must lead to exactly
            // one call and no pager.
            long end = System.currentTimeMillis() + 300;
            waitUntil(() -> System.currentTimeMillis() > end);
            assertEquals(1, asked.get());
            assertEquals(null, none.vp_data.getAdapter());
        } finally {
            // Restores the client so later tests use the real one.
            OkHttpUtils.initClient(client);
        }
    }
}
