/*
 * Checks the favourites list screen against the test server. A new user likes eleven items through
 * the like endpoint. The screen's calls are then watched while the test pages, refreshes, opens
 * rows and forces one failed load. The shared asked record and lastPage show which page each
 * gesture requested, and the assertions expect the most recently liked item first.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.gjbd.R;
import com.quanoto.gjbd.bean.UserBean;
import com.quanoto.gjbd.net.RequestAddress;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class KnowledgeLikeActivityTest extends ListScreenTest {
    private static final String LIKES = "/knowledge/getLikeKnowledges";

    /**
     * Posts one like per id with a separate client, so these calls never reach the watched app
     * client; an IOException becomes an AssertionError, so callers need no throws clause.
     */
    private static void like(UserBean user, String... ids) {
        for (String id : ids) {
            Request request = new Request.Builder().url(RequestAddress.URL_KNOWLEDGELIKE).post(new FormBody.Builder()
                    .add("userid", user.getUserid()).add("token", user.getToken()).add("knowledgeid", id).add("islike", "true").build()).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                assertEquals(200, response.code());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void likedItemsPageByTenRefreshAndOpenOne() {
        // The nanoTime suffix gives a new user each run, so the counts below depend only on the
        // likes made here.
        UserBean user = signInAs("knowledgelike-" + System.nanoTime());
        like(user, "zz01", "zz02", "zz03", "fl01", "fl02", "fl03", "sz01", "sz02", "sz03", "sz04", "sz05");
        // Started after the likes and before the screen opens, so asked.get(0) is the screen's
        // first list call.
        watchCalls();
        KnowledgeLikeActivity screen = open(KnowledgeLikeActivity.class, null);
        assertEquals("我的收藏", ((TextView) screen.findViewById(R.id.tv_middle)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_data);
        View layout = screen.findViewById(R.id.srl_data);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(user.getUserid(), asked.get(0).queryParameter("userid"));
        assertEquals("10", asked.get(0).queryParameter("size"));

        loadMore(list, layout);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // Eleven likes at ten per page means page 2 holds the one remaining row, zz01, the
        // earliest like.
        assertEquals("2", lastPage(LIKES));
        tapRow(list, 10);
        Intent study = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, study.getIntExtra("type", 0));
        assertEquals(Collections.singletonList("zz01"), study.getStringArrayListExtra("knowledgeids"));

        like(user, "sz06");
        refresh(list, layout);
        settle(LIKES);
        assertEquals("1", lastPage(LIKES));
        // Refresh replaces the list with page 1 rather than appending to it, so only ten of the
        // twelve likes show.
        assertEquals(10, list.getAdapter().getItemCount());
        tapRow(list, 0);
        assertEquals(Collections.singletonList("sz06"), shadowOf(screen).getNextStartedActivity().getStringArrayListExtra("knowledgeids"));

        failNext(LIKES);
        loadMore(list, layout);
        settle(LIKES);
        // The failed page-2 call adds no rows, and the retry below asks for page 2 again, bringing
        // all twelve rows.
        assertEquals("2", lastPage(LIKES));
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(list, layout);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("2", lastPage(LIKES));
        // With all twelve rows loaded, another pull must make no call.
        loadMoreAsksNothing(list, layout, LIKES);
    }
}
