/*
 * Answers the three question kinds of one study item opened as XuexiActivity with type 2, where
 * pages 1 to 3 are ZuotiFragment instances for single choice, multiple choice and true/false.
 * Letters are tapped on the option rows, tv_tijiao submits, and each option badge is then checked
 * by its background drawable and text colour. Single and true/false questions use round badges and
 * multiple choice uses square ones. The states are untouched grey, picked or right, wrongly picked
 * red, and right but missed. A user is signed in before every test.
 */
package com.quanoto.gjbd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.activity.XuexiActivity;
import com.quanoto.gjbd.activity.XuexiActivityTest;

import org.junit.Before;
import org.junit.Test;

/** Topics of zz01: page 1 single choice (right B), page 2 multiple choice (A,B,C), page 3 true/false (A). */
public class ZuotiFragmentTest extends AppTest {
    /**
     * Background drawable ids for the badge states: GREY untouched, PICK picked or shown as right,
     * RED picked but wrong, and MISSED right but not picked. The SQ_ variants are the square
     * forms.
     */
    private static final int GREY = R.drawable.round_grey_white, PICK = R.drawable.round_appyellow,
            RED = R.drawable.round_red, MISSED = R.drawable.round_yellow_white, SQ_GREY = R.drawable.four_grey_white,
            SQ_PICK = R.drawable.four_yellow, SQ_RED = R.drawable.four_red, SQ_MISSED = R.drawable.four_yellow_white;

    @Before
    public void user() {
        signIn();
    }

    private static XuexiActivity item() {
        // Type 2 on the single id zz01 yields four pages; pages 1 to 3 are the questions.
        XuexiActivity a = XuexiActivityTest.study(2, 0, "zz01");
        XuexiActivityTest.waitForPages(a, 4);
        return a;
    }

    /**
     * The pager is moved first and the looper idled so that the fragment for that index exists and
     * is laid out before it is returned.
     */
    private static ZuotiFragment show(XuexiActivity a, int index) {
        ((ViewPager) a.findViewById(R.id.vp_data)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return (ZuotiFragment) XuexiActivityTest.page(a, index);
    }

    /**
     * Maps each letter to a row by c - 'A', so 'A' taps rl_xuanxiang1 and 'D' taps rl_xuanxiang4.
     * A letter beyond 'D' would index past the array.
     */
    private static void pick(ZuotiFragment f, String letters) {
        for (char c : letters.toCharArray()) {
            tap(new View[]{f.rl_xuanxiang1, f.rl_xuanxiang2, f.rl_xuanxiang3, f.rl_xuanxiang4}[c - 'A']);
        }
    }

    private static void submit(ZuotiFragment f) {
        tap(f.getView().findViewById(R.id.tv_tijiao));
    }

    /**
     * Text colour follows the badge: black on grey, app_yellow on missed, and white on the filled
     * picked or red badges.
     */
    private static void marks(ZuotiFragment f, int a, int b, int c, int d) {
        TextView[] badges = {f.tv_xuanxiangzimu1, f.tv_xuanxiangzimu2, f.tv_xuanxiangzimu3, f.tv_xuanxiangzimu4};
        int[] expected = {a, b, c, d};
        for (int i = 0; i < 4; i++) {
            assertEquals("badge " + (char) ('A' + i), expected[i], shadowOf(badges[i].getBackground()).getCreatedFromResId());
            int text = expected[i] == GREY || expected[i] == SQ_GREY ? R.color.text_black
                    : expected[i] == MISSED || expected[i] == SQ_MISSED ? R.color.app_yellow : R.color.white;
            assertEquals("text " + (char) ('A' + i), color(f, text), badges[i].getCurrentTextColor());
        }
    }

    private static int color(ZuotiFragment f, int res) {
        return ContextCompat.getColor(f.getActivity(), res);
    }

    /**
     * After submitting, the answer block and explanation are visible. The user's answer text is
     * yellow when right and red when wrong.
     */
    private static void answer(ZuotiFragment f, String right, String mine, int mineColor) {
        assertEquals(View.VISIBLE, f.ll_daan.getVisibility());
        assertEquals(View.VISIBLE, f.tv_jiexi.getVisibility());
        assertEquals(right, f.tv_zhengquedaan.getText().toString());
        assertEquals(mine, f.tv_wodedaan.getText().toString());
        assertEquals(color(f, mineColor), f.tv_wodedaan.getCurrentTextColor());
    }

    @Test
    public void answersEachKindRightAndIgnoresTapsAfterSubmit() {
        XuexiActivity a = item();
        ZuotiFragment single = show(a, 1);
        assertEquals("单选题", single.tv_leixing.getText().toString());
        assertEquals("公共基础知识模拟题（示例）（网友回忆版）", single.tv_shijuan.getText().toString());
        assertTrue(single.tv_title.getText().toString().contains("世界的本原是"));
        assertEquals("物质", single.tv_xuanxiangneirong2.getText().toString().trim());
        assertEquals(View.GONE, single.ll_daan.getVisibility());
        assertEquals(View.GONE, single.tv_jiexi.getVisibility());
        marks(single, GREY, GREY, GREY, GREY);
        pick(single, "B");
        marks(single, GREY, PICK, GREY, GREY);
        submit(single);
        answer(single, "B", "B", R.color.app_yellow);
        assertTrue(single.tv_jiexi.getText().toString().contains("世界的本原是物质"));
        // Once submitted, a further pick and submit change neither the badges nor the answer
        // shown.
        marks(single, GREY, PICK, GREY, GREY);
        pick(single, "A");
        submit(single);
        answer(single, "B", "B", R.color.app_yellow);
        marks(single, GREY, PICK, GREY, GREY);

        ZuotiFragment multiple = show(a, 2);
        assertEquals("多选题", multiple.tv_leixing.getText().toString());
        marks(multiple, SQ_GREY, SQ_GREY, SQ_GREY, SQ_GREY);
        // Taps toggle: D is tapped twice and cancels out, leaving C, B and A picked.
        pick(multiple, "DCDBA");
        marks(multiple, SQ_PICK, SQ_PICK, SQ_PICK, SQ_GREY);
        submit(multiple);
        // The picks are reported in letter order, "A,B,C", whatever order they were tapped in.
        answer(multiple, "A,B,C", "A,B,C", R.color.app_yellow);
        marks(multiple, SQ_PICK, SQ_PICK, SQ_PICK, SQ_GREY);

        ZuotiFragment judge = show(a, 3);
        assertEquals("判断题", judge.tv_leixing.getText().toString());
        // A true/false question shows two rows labelled A and B and hides rows 3 and 4.
        assertEquals("对", judge.tv_xuanxiangneirong1.getText().toString());
        assertEquals("错", judge.tv_xuanxiangneirong2.getText().toString());
        assertEquals("A", judge.tv_xuanxiangzimu1.getText().toString());
        assertEquals("B", judge.tv_xuanxiangzimu2.getText().toString());
        assertEquals(View.GONE, judge.rl_xuanxiang3.getVisibility());
        assertEquals(View.GONE, judge.rl_xuanxiang4.getVisibility());
        pick(judge, "A");
        submit(judge);
        answer(judge, "A", "A", R.color.app_yellow);
        marks(judge, PICK, GREY, GREY, GREY);
    }

    @Test
    public void singlePickReplacesOrClearsAndWrongPickIsRed() {
        ZuotiFragment f = show(item(), 1);
        pick(f, "A");
        marks(f, PICK, GREY, GREY, GREY);
        // In a single-choice question a new pick replaces the old one, and tapping the same letter
        // again clears it.
        pick(f, "C");
        marks(f, GREY, GREY, PICK, GREY);
        pick(f, "C");
        marks(f, GREY, GREY, GREY, GREY);
        pick(f, "D");
        submit(f);
        // A wrong submission marks D red and B as the right answer, and shows the user's answer in
        // red.
        answer(f, "B", "D", R.color.red);
        marks(f, GREY, PICK, GREY, RED);
    }

    @Test
    public void multiplePicksAreSortedAndMarkedRightMissedOrWrong() {
        ZuotiFragment other = show(item(), 2);
        pick(other, "CDB");
        submit(other);
        // Tapped as C, D, B, the picks are stored sorted as "B,C,D". A is then missed, B and C are
        // right, and D is wrong.
        answer(other, "A,B,C", "B,C,D", R.color.red);
        marks(other, SQ_MISSED, SQ_PICK, SQ_PICK, SQ_RED);

        ZuotiFragment judge = show(item(), 3);
        pick(judge, "B");
        submit(judge);
        answer(judge, "A", "B", R.color.red);
        marks(judge, PICK, RED, GREY, GREY);
    }

    @Test
    public void submitWithNothingPickedOutlinesTheRightOptions() {
        XuexiActivity a = item();
        ZuotiFragment f = show(a, 2);
        // Tapping B twice leaves nothing picked, so the submitted answer is empty and red.
        pick(f, "BB");
        submit(f);
        answer(f, "A,B,C", "", R.color.red);
        // With nothing picked, every right option gets the missed outline and the rest stay grey.
        marks(f, SQ_MISSED, SQ_MISSED, SQ_MISSED, SQ_GREY);

        ZuotiFragment judge = show(a, 3);
        submit(judge);
        answer(judge, "A", "", R.color.red);
        marks(judge, MISSED, GREY, GREY, GREY);
    }
}
