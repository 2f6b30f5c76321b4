/*
 * Tests the search screen's three triggers (a pause after typing, the keyboard search action and
 * the search button), plus paging, opening a row, blank input and a failed page load. It does this
 * by watching the calls the screen makes to the knowledge list endpoint. lastKeyword and calm work
 * on the shared call record that watchCalls starts.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.gjbd.R;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class SearchActivityTest extends ListScreenTest {
    private static final String KNOWLEDGES = "/knowledge/getKnowledges";

    private static String lastKeyword() {
        return asked.get(asked.size() - 1).queryParameter("keyword");
    }

    /** Lets the typing-pause search of the last text run and every reply arrive. */
    private static void calm() {
        // One second outlasts the typing pause, so any search scheduled by the last setText runs;
        // settle then waits for every reply to be handled.
        passTime(Duration.ofSeconds(1));
        settle(KNOWLEDGES);
    }

    @Test
    public void searchesAfterTypingPauseKeyboardOrButtonPagesAndOpensOneItem() {
        watchCalls();
        SearchActivity search = open(SearchActivity.class, null);
        EditText field = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.rv_search);
        View layout = search.findViewById(R.id.srl_search);

        // Text changes 300 ms apart give no call 300 ms after the last change, then exactly one
        // call, for the last text only, so a change drops the search the previous text scheduled.
        field.setText("宪");
        passTime(Duration.ofMillis(300));
        field.setText("宪法");
        passTime(Duration.ofMillis(300));
        assertEquals(0, asked.size());
        passTime(Duration.ofMillis(300));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, asked.size());
        assertEquals("宪法", lastKeyword());
        // Every search is expected to carry this fixed modularid.
        assertEquals("ggjczs", asked.get(0).queryParameter("modularid"));

        field.setText("民法典");
        // The keyboard action must search at once, without waiting for the pause.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        Intent study = shadowOf(search).getNextStartedActivity();
        assertEquals(2, study.getIntExtra("type", 0));
        assertEquals(Collections.singletonList("fl02"), study.getStringArrayListExtra("knowledgeids"));
        calm();

        field.setText("时政");
        tap(search.findViewById(R.id.tv_search));
        // A page holds 20 rows here; the load-more below fetches the remaining two as page 2.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        calm();
        assertEquals("1", lastPage(KNOWLEDGES));
        loadMore(list, layout);
        waitUntil(() -> list.getAdapter().getItemCount() == 22);
        assertEquals("2", lastPage(KNOWLEDGES));
        tapRow(list, 21);
        assertEquals(Arrays.asList("sz22"), shadowOf(search).getNextStartedActivity().getStringArrayListExtra("knowledgeids"));
        // Both pages are loaded, so another pull must not call.
        loadMoreAsksNothing(list, layout, KNOWLEDGES);

        // Blank text must empty the list and send no request, from the button or after the typing
        // pause.
        field.setText("  ");
        tap(search.findViewById(R.id.tv_search));
        int calls = asked.size();
        calm();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(calls, asked.size());
    }

    @Test
    public void failedLoadKeepsTheListAndStopsLoadMoreUntilTheNextSearch() {
        watchCalls();
        SearchActivity search = open(SearchActivity.class, null);
        EditText field = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.rv_search);
        View layout = search.findViewById(R.id.srl_search);
        field.setText("时政");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        calm();

        // The failed page 2 must keep the 20 rows and block load-more; a fresh search restarts at
        // page 1, and paging then works again.
        failNext(KNOWLEDGES);
        loadMore(list, layout);
        settle(KNOWLEDGES);
        assertEquals("2", lastPage(KNOWLEDGES));
        loadMoreAsksNothing(list, layout, KNOWLEDGES);
        assertEquals(20, list.getAdapter().getItemCount());

        tap(search.findViewById(R.id.tv_search));
        settle(KNOWLEDGES);
        assertEquals("1", lastPage(KNOWLEDGES));
        loadMore(list, layout);
        waitUntil(() -> list.getAdapter().getItemCount() == 22);
        assertEquals("2", lastPage(KNOWLEDGES));
    }
}
