/*
 * Drives the one-, two- and three-wheel picker dialogs and checks what their confirm and cancel
 * listeners report. The tests change wheels by dragging, by setSelection or through the initial
 * positions given to setData. In the two- and three-wheel pickers, moving an upper wheel swaps the
 * data of the wheels below it to that item's sublists. Child 1 of a WheelView is read as the
 * selected row and child 2 as the row below it.
 */
package com.wx.wheelview.weelview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.activity.CallbackActivity;
import com.wx.wheelview.R;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PickerDialogsTest extends AppTest {
    private static String shown(WheelView wheel) {
        // Child 1 is the centred, selected row; at 705 child 2 is the row just below it.
        return ((TextView) wheel.getChildAt(1)).getText().toString();
    }

    private static List<DataBean> beans(String... names) {
        List<DataBean> list = new ArrayList<>();
        for (String name : names) {
            list.add(new DataBean(name));
        }
        return list;
    }

    /**
     * Sends down, move and up at the wheel's vertical centre, 50 ms apart, moving by dy pixels. A
     * negative dy drags upward.
     */
    private static void drag(WheelView wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }

    @Test
    public void onePickerReportsTheDraggedOrSetPositionAndCancelReportsNothing() {
        Activity activity = open(CallbackActivity.class, null);
        List<String> calls = new ArrayList<>();
        OnePickerDialog<String> dialog = new OnePickerDialog<>(activity);
        dialog.setConfirmListener((position, tag) -> calls.add(position + " " + tag));
        dialog.setCancelListener(() -> calls.add("cancel"));
        dialog.setTag("year");
        // The second argument is the starting position, so index 1 shows "2022".
        dialog.setData(Arrays.asList("2021", "2022", "2023", "2024"), 1);
        dialog.show();
        passTime(java.time.Duration.ofMillis(10));
        WheelView wheel = dialog.getWv_wheel1();
        assertEquals("2022", shown(wheel));
        // Dragging up by two thirds of the wheel height moves the selection from index 1 to index
        // 3, "2024".
        drag(wheel, -wheel.getHeight() * 2 / 3f);
        assertEquals("2024", shown(wheel));
        // Confirm closes the dialog and reports "3 year": the selected position and the tag set
        // earlier.
        tap(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        dialog.show();
        wheel.setSelection(0);
        // Cancel reports only the cancel call; the selection change made just before it is not
        // reported.
        tap(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertEquals(List.of("3 year", "cancel"), calls);
    }

    @Test
    public void twoPickerFollowsTheFirstWheelAndReportsBothPositions() {
        Activity activity = open(CallbackActivity.class, null);
        List<String> calls = new ArrayList<>();
        TwoPickerDialog<DataBean> dialog = new TwoPickerDialog<>(activity);
        dialog.setConfirmListener((p1, p2, tag) -> calls.add(p1 + "," + p2 + " " + tag));
        // The second list holds one sublist per first-wheel item, in the same order.
        dialog.setData(beans("北京", "河北"), Arrays.asList(beans("东城", "西城"), beans("石家庄", "唐山", "保定")));
        dialog.show();
        assertEquals("东城", shown(dialog.getWv_wheel2()));
        // Moving the first wheel to 1 loads that item's sublist into the second wheel at its first
        // entry.
        dialog.getWv_wheel1().setSelection(1);
        assertEquals("石家庄", shown(dialog.getWv_wheel2()));
        dialog.getWv_wheel2().setSelection(2);
        assertEquals("保定", shown(dialog.getWv_wheel2()));
        tap(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        // No tag was ever set, so the listener receives null and the string reads "null".
        assertEquals(List.of("1,2 null"), calls);
    }

    @Test
    public void threePickerCascadesBothLowerWheelsAndCancelWorksBeforeData() {
        Activity activity = open(CallbackActivity.class, null);
        List<String> calls = new ArrayList<>();
        ThreePickerDialog<String> dialog = new ThreePickerDialog<>(activity);
        dialog.setConfirmListener((p1, p2, p3) -> calls.add(p1 + "," + p2 + "," + p3));
        dialog.setCancelListener(() -> calls.add("cancel"));
        dialog.show();
        // Cancel works on a dialog that has been shown without any data.
        tap(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());

        dialog.setData(Arrays.asList("河北", "山东"),
                Arrays.asList(Arrays.asList("石家庄"), Arrays.asList("济南", "青岛")),
                Arrays.asList(Arrays.asList(Arrays.asList("长安区", "桥西区")),
                        Arrays.asList(Arrays.asList("历下区"), Arrays.asList("市南区", "市北区", "黄岛区"))));
        dialog.show();
        // With default positions the third wheel starts at index 0, "长安区", so the row below it is
        // "桥西区".
        assertEquals("桥西区", ((TextView) dialog.getWv_wheel3().getChildAt(2)).getText().toString());
        // Moving the top wheel resets both lower wheels to the first entries of the new sublists.
        dialog.getWv_wheel1().setSelection(1);
        assertEquals("济南", shown(dialog.getWv_wheel2()));
        assertEquals("历下区", shown(dialog.getWv_wheel3()));
        // Moving only the second wheel changes the third to the matching list and leaves the first
        // alone.
        dialog.getWv_wheel2().setSelection(1);
        assertEquals("市南区", shown(dialog.getWv_wheel3()));
        dialog.getWv_wheel3().setSelection(2);
        tap(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        // The cancel from before the data was set comes first, then the confirmed positions 1,1,2.
        assertEquals(List.of("cancel", "1,1,2"), calls);

        calls.clear();
        // This overload also takes starting positions, here 1, 1 and 2, applied to all three
        // wheels in turn.
        dialog.setData(beans("广东", "江苏"), Arrays.asList(beans("广州", "深圳"), beans("南京", "苏州")),
                Arrays.asList(Arrays.asList(beans("天河区", "越秀区"), beans("福田区", "南山区")),
                        Arrays.asList(beans("玄武区", "鼓楼区"), beans("姑苏区", "吴中区", "虎丘区"))), 1, 1, 2);
        dialog.show();
        assertEquals("江苏", shown(dialog.getWv_wheel1()));
        assertEquals("苏州", shown(dialog.getWv_wheel2()));
        assertEquals("虎丘区", shown(dialog.getWv_wheel3()));
        // Confirming without touching any wheel reports those starting positions unchanged.
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals(List.of("1,1,2"), calls);
    }
}
