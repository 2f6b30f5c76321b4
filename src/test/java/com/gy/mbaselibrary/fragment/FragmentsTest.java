/*
 * Covers the fragment layer in three parts. FragmentFactory keeps a static cache keyed by class
 * name or by an explicit key. LazyFragment calls load, resume and pause as fragments are shown,
 * hidden and paused with their activity. HomeActivity's KnowledgeFragment tabs ask the server for
 * their knowledge list only once each, even across a full pause, stop, restart cycle. That last
 * test signs in and wraps the shared OkHttp client with an interceptor that records the
 * classificationid of each getKnowledges call, and it always puts back the original client.
 */
package com.gy.mbaselibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.activity.HomeActivity;
import com.quanoto.gjbd.fragment.KnowledgeFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class FragmentsTest extends AppTest {
    /**
     * The bundle uses the key that the tests later read back through getArguments.
     */
    private static Bundle of(String classificationid) {
        Bundle bundle = new Bundle();
        bundle.putString("classificationid", classificationid);
        return bundle;
    }

    @Test
    public void factoryCachesOneFragmentPerKeyUntilCleaned() {
        // Clears the static cache so fragments cached by other tests are not returned.
        FragmentFactory.cleanFragment();
        Fragment zhengzhi = FragmentFactory.createFragment(KnowledgeFragment.class, of("zhengzhi"));
        // Without arguments, the cached instance comes back unchanged.
        assertSame(zhengzhi, FragmentFactory.createFragment(KnowledgeFragment.class));
        assertEquals("zhengzhi", zhengzhi.getArguments().getString("classificationid"));
        // New arguments for a cached class replace that same instance's arguments, turning
        // "zhengzhi" into "falv" instead of making a new fragment.
        assertSame(zhengzhi, FragmentFactory.createFragment(KnowledgeFragment.class, of("falv")));
        assertEquals("falv", zhengzhi.getArguments().getString("classificationid"));
        // An explicit key is a separate cache slot from the class-name slot, so a new instance is
        // made.
        Fragment named = FragmentFactory.createFragment("falv", KnowledgeFragment.class);
        assertNotSame(zhengzhi, named);
        assertSame(named, FragmentFactory.getFragment("falv"));
        // Once its key is cleaned, the next create with that key builds a fresh fragment.
        FragmentFactory.cleanFragment("falv");
        assertNull(FragmentFactory.getFragment("falv"));
        assertNotSame(named, FragmentFactory.createFragment("falv", KnowledgeFragment.class));
        // A class the factory cannot build yields null and leaves no cache entry under its name.
        assertNull(FragmentFactory.createFragment(LazyFragment.class));
        assertNull(FragmentFactory.getFragment(LazyFragment.class.getName()));
    }

    /** The smallest LazyFragment: it records its three calls. */
    public static class Probe extends LazyFragment {
        /**
         * Records the callbacks in order, so the tests can compare whole sequences.
         */
        final List<String> calls = new ArrayList<>();

        public void lazyLoadData() {
            calls.add("load");
        }

        protected void mResume() {
            calls.add("resume");
        }

        protected void mPause() {
            calls.add("pause");
        }

        public int setLayout() {
            // A platform layout, so the probe needs no app resources.
            return android.R.layout.simple_list_item_1;
        }

        public void initViews(View view, Bundle savedInstanceState) {
        }

        public void setData(Bundle savedInstanceState) {
        }

        public void setListeners() {
        }

        protected void otherLogin() {
        }

        public void parseNetworkResponse(String url, String finalurl, List<String> cookies) {
        }

        public <T> void success(String url, String finalurl, T data, String result, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        }

        public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        }
    }

    @Test
    public void lazyFragmentLoadsOnceWhenFirstShownAndResumesOnlyWhileShown() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        Probe first = new Probe(), second = new Probe();
        manager.beginTransaction().add(android.R.id.content, first).commitNow();
        manager.beginTransaction().hide(first).add(android.R.id.content, second).commitNow();
        controller.pause().resume();
        manager.beginTransaction().hide(second).show(first).commitNow();
        // Trace for first: it is shown (resume, load), then hidden (pause), gets nothing from the
        // activity pause and resume while hidden, and is shown again (resume) without a second
        // load. Trace for second: it is added visible (resume, load), follows the activity pause
        // and resume, and is then hidden (pause).
        assertEquals(List.of("resume", "load", "pause", "resume"), first.calls);
        assertEquals(List.of("resume", "load", "pause", "resume", "pause"), second.calls);
    }

    @Test
    public void homeTabsAskForTheirItemsOnceOverPausesAndResumes() {
        signIn();
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        OkHttpClient client = OkHttpUtils.getOkHttpClient();
        // The interceptor only notes the classificationid and passes each call on unchanged, so
        // the tabs still get real replies.
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/getKnowledges")) {
                asked.add(chain.request().url().queryParameter("classificationid"));
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
            // Both tabs must show their three rows before the lifecycle cycle, so the first loads
            // have finished.
            waitUntil(() -> rows(controller.get(), "zhengzhi") == 3 && rows(controller.get(), "falv") == 3);
            controller.pause().stop().restart().start().resume();
            // Waits for in-flight calls and then runs the main looper, so any second request would
            // have been recorded before the check.
            waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
            passTime(java.time.Duration.ofMillis(10));
            Collections.sort(asked);
            // Sorted, because the two tabs may ask in either order; exactly one request per tab is
            // expected.
            assertEquals(List.of("falv", "zhengzhi"), asked);
        } finally {
            // Puts back the unwrapped client so later tests are not intercepted.
            OkHttpUtils.initClient(client);
        }
    }

    private static int rows(HomeActivity home, String classificationid) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Only a fragment whose view exists counts; -1 means no such tab, or its view is not
            // created yet.
            if (fragment instanceof KnowledgeFragment && classificationid.equals(fragment.getArguments().getString("classificationid"))
                    && fragment.getView() != null) {
                RecyclerView list = fragment.getView().findViewById(R.id.rv_data);
                return list.getAdapter().getItemCount();
            }
        }
        return -1;
    }
}
