/*
 * Checks TimeUtil's repeating count-up timer on the main looper's simulated clock. Each excuse
 * call reports a start with zero elapsed time and then one tick per period, giving elapsed
 * milliseconds and a tick count. A second excuse call restarts the count from zero, and onDestory
 * stops all further ticks.
 */
package com.gy.mbaselibrary.utils;

import static org.junit.Assert.assertEquals;

import com.quanoto.gjbd.AppTest;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class TimersTest extends AppTest {
    @Test
    public void endlessTickerCountsUpRestartsOnANewCallAndStopsWhenDestroyed() {
        List<String> ticks = new ArrayList<>();
        TimeUtil timer = new TimeUtil();
        TimeUtil.TimeMesListener listener = new TimeUtil.TimeMesListener() {
            public void timeStartListener(long allTime) {
                ticks.add("start " + allTime);
            }

            public void timeMesListener(long allTime, long shengTime, long cishu) {
                ticks.add(shengTime + "/" + cishu);
            }

            public void timeFinishListener() {
                ticks.add("finish");
            }
        };
        timer.excuse(1000, listener);
        // 3500 ms at a 1000 ms period fires three ticks (1000/1, 2000/2, 3000/3); the leftover 500
        // ms fires nothing before the restart.
        passTime(Duration.ofMillis(3500));
        timer.excuse(1000, listener);
        passTime(Duration.ofMillis(1000));
        timer.onDestory();
        // Five more seconds add no entries after onDestory, and no "finish" entry is ever
        // recorded.
        passTime(Duration.ofSeconds(5));
        assertEquals(List.of("start 0", "1000/1", "2000/2", "3000/3", "start 0", "1000/1"), ticks);
    }
}
