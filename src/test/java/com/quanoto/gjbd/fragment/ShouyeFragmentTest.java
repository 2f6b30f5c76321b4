/*
 * Drives the home screen's three knowledge tabs against the test server: tab titles come from the
 * classifications, the first two tabs hold KnowledgeFragment lists, and the third holds a
 * ShizhengKnowledgeFragment list that pages and refreshes. The static home and pager are set by
 * openHome, and the helpers tab, rows and tapRowOpens read them, so openHome must run first in
 * each test. Paging helpers such as loadMore, refresh, failNext, settle, lastPage and
 * loadMoreAsksNothing come from ListScreenTest and are aimed at the KNOWLEDGES request.
 */
package com.quanoto.gjbd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.activity.HomeActivity;
import com.quanoto.gjbd.activity.ListScreenTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class ShouyeFragmentTest extends ListScreenTest {
    /**
     * Request path whose page parameter lastPage reads and whose next call failNext makes fail.
     */
    private static final String KNOWLEDGES = "/knowledge/getKnowledges";

    /**
     * Static so the static helpers can reach it; each test reassigns it through openHome.
     */
    private static HomeActivity home;
    private static ViewPager pager;

    private static Fragment tab(int i) {
        SlidingTabLayout tabs = home.findViewById(R.id.stl_data);
        // The clickable tab is the parent of its title view, so the tap goes there rather than to
        // the text.
        tap((View) tabs.getTitleView(i).getParent());
        assertEquals(i, pager.getCurrentItem());
        // The fragment is taken from the pager's adapter at the same index the pager moved to.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private static RecyclerView rows(Fragment f, int count) {
        RecyclerView list = f.getView().findViewById(R.id.rv_data);
        // Waits for the list to reach exactly count rows, which is how the tests await a finished
        // load.
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Taps a row and checks that XuexiActivity opens with type 1 and the tapped row's position.
     */
    private static Intent tapRowOpens(RecyclerView list, int position) {
        tapRow(list, position);
        Intent study = shadowOf(home).getNextStartedActivity();
        assertEquals("com.quanoto.gjbd.activity.XuexiActivity", study.getComponent().getClassName());
        assertEquals(1, study.getIntExtra("type", 0));
        assertEquals(position, study.getIntExtra("position", -1));
        return study;
    }

    private static void openHome() {
        // Sign-in and watchCalls both run before HomeActivity is opened, ahead of the requests it
        // makes.
        signIn();
        watchCalls();
        home = open(HomeActivity.class, null);
        pager = home.findViewById(R.id.vp_data);
        SlidingTabLayout tabs = home.findViewById(R.id.stl_data);
        // The tabs are built once the classifications arrive, so waiting for three of them marks
        // the screen as loaded.
        waitUntil(() -> tabs.getTabCount() == 3);
    }

    @Test
    public void classificationsBecomeTabsWithGroupedListsAndSearchEntry() {
        openHome();
        SlidingTabLayout tabs = home.findViewById(R.id.stl_data);
        assertEquals(Arrays.asList("政治常识", "法律常识", "时事政治"),
                Arrays.asList(tabs.getTitleView(0).getText().toString(), tabs.getTitleView(1).getText().toString(), tabs.getTitleView(2).getText().toString()));
        assertTrue(tab(2) instanceof ShizhengKnowledgeFragment);

        RecyclerView zhengzhi = rows(tab(0), 3);
        assertTrue(tab(0) instanceof KnowledgeFragment);
        // knowledgeids carries every id of the tapped list, not just the tapped row.
        assertEquals(Arrays.asList("zz01", "zz02", "zz03"), tapRowOpens(zhengzhi, 2).getStringArrayListExtra("knowledgeids"));
        RecyclerView falv = rows(tab(1), 3);
        // The ids follow the order the list shows them, fl01, fl03, fl02, not sorted by id.
        assertEquals(Arrays.asList("fl01", "fl03", "fl02"), tapRowOpens(falv, 1).getStringArrayListExtra("knowledgeids"));

        tap(home.findViewById(R.id.tv_search));
        assertEquals("com.quanoto.gjbd.activity.SearchActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shizhengPagesByTwentyRefreshesAndStopsLoadingAfterAFailedLoad() {
        openHome();
        Fragment shizheng = tab(2);
        // The first page holds 20 rows, and one load-more brings the total to 22 with page "2"
        // requested.
        RecyclerView list = rows(shizheng, 20);
        View layout = shizheng.getView().findViewById(R.id.srl_data);
        loadMore(list, layout);
        rows(shizheng, 22);
        assertEquals("2", lastPage(KNOWLEDGES));
        // Opening the last row passes all 22 ids, ending with sz22 at index 21.
        List<String> ids = tapRowOpens(list, 21).getStringArrayListExtra("knowledgeids");
        assertEquals(22, ids.size());
        assertEquals("sz22", ids.get(21));

        // Refresh drops back to page "1" and 20 rows.
        refresh(list, layout);
        rows(shizheng, 20);
        assertEquals("1", lastPage(KNOWLEDGES));

        // After a failed load-more the count stays at 20 and another load-more sends no request at
        // all.
        failNext(KNOWLEDGES);
        loadMore(list, layout);
        settle(KNOWLEDGES);
        loadMoreAsksNothing(list, layout, KNOWLEDGES);
        assertEquals(20, list.getAdapter().getItemCount());

        // A refresh after the failure re-enables paging: page "1", then load-more reaches page "2"
        // with 22 rows. After that second page brought only two rows, a further load-more sends
        // nothing.
        refresh(list, layout);
        settle(KNOWLEDGES);
        assertEquals("1", lastPage(KNOWLEDGES));
        loadMore(list, layout);
        rows(shizheng, 22);
        assertEquals("2", lastPage(KNOWLEDGES));
        loadMoreAsksNothing(list, layout, KNOWLEDGES);
    }
}
