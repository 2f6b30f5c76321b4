/*
 * Binds a four-option topic through XuanxiangAdapter and checks, for each row, the option letter,
 * whether that letter is drawn in white, the HTML loaded into the row's web view and the position
 * passed to the click callback. The helper rows parses a topic from JSON, sets the user's picks,
 * binds the rows 0 to 3 into a single holder and clicks each one. The test then compares the
 * letter strings for several combinations of right answer, picks and finished state.
 */
package com.quanoto.gjbd.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.bean.TopicBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class XuanxiangAdapterTest extends AppTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Collects the position from every row click across all rows calls in the test, so its size
     * grows by four per call.
     */
    private final List<Integer> clicks = new ArrayList<>();

    /**
     * Created on the first bind and then reused for every row and every later adapter, so each
     * bind must overwrite whatever the previous row left in the views.
     */
    private XuanxiangAdapter.ViewHolder holder;

    /** Binds each row into one recycled holder; returns the letters, with picked (white) ones in lower case. */
    private String rows(String right, String picked, boolean finished) {
        // Gson reads this single-quoted, unquoted-key JSON; rightoption is a comma list such as
        // "A,B,C" and isfinish is a bare true or false.
        TopicBean topic = new Gson().fromJson("{aoption:'<p>甲</p>',boption:'<p>乙</p>',coption:'<p>丙</p>',doption:'<p>丁</p>',"
                + "rightoption:'" + right + "',isfinish:" + finished + "}", TopicBean.class);
        // Picks are set after parsing and may be null, as the last case passes.
        topic.setMoption(picked);
        XuanxiangAdapter adapter = new XuanxiangAdapter(activity, topic, (v, cls, pos, tag) -> clicks.add(pos), null);
        assertEquals(4, adapter.getItemCount());
        StringBuilder letters = new StringBuilder();
        for (int row = 0; row < 4; row++) {
            if (holder == null) {
                holder = adapter.createViewHolder(new FrameLayout(activity), 0);
            }
            adapter.bindViewHolder(holder, row);
            String letter = holder.tv_xuanxiangzimu.getText().toString();
            // White text marks a highlighted letter; lower-casing it lets one string such as
            // "aBcD" record all four rows.
            boolean white = holder.tv_xuanxiangzimu.getCurrentTextColor() == activity.getColor(R.color.white);
            letters.append(white ? letter.toLowerCase() : letter);
            assertEquals("<p>" + "甲乙丙丁".charAt(row) + "</p>", shadowOf(holder.wb_xuanxiangneirong).getLastLoadDataWithBaseURL().data);
            // Clicking goes through the listener given to the adapter, which appends the row
            // position to clicks.
            holder.itemView.performClick();
        }
        return letters.toString();
    }

    @Test
    public void optionRowsShowLettersContentAndPicks() {
        // With right A,B,C and picks A,C, rows A and C are white.
        assertEquals("aBcD", rows("A,B,C", "A,C", false));
        // A wrong pick D is still white while the topic is unfinished.
        assertEquals("ABCd", rows("A,B,C", "D", false));
        // A finished topic shows no white letter, even for the same picks as the first case.
        assertEquals("ABCD", rows("A,B,C", "A,C", true));
        assertEquals("AbCD", rows("B", "B", false));
        // Two picks against a single right answer B leave every letter dark, and so do no picks at
        // all.
        assertEquals("ABCD", rows("B", "A,B", false));
        assertEquals("ABCD", rows("B", null, false));
        assertEquals(List.of(0, 1, 2, 3), clicks.subList(0, 4));
        // Six calls of four clicks give 24, so rows of a finished topic still report clicks.
        assertEquals(24, clicks.size());
    }
}
