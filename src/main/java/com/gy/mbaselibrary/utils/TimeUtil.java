package com.gy.mbaselibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Timer on the main thread. One instance runs one timer; a new excuse call replaces the running
 * one, and onDestory stops it. Times are in milliseconds.
 */
public class TimeUtil {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface TimeMesListener {
        /**
         * Called once when the timer starts.
         */
        void timeStartListener(long allTime);

        /**
         * Called every interval: shengTime is the time left, cishu the number of ticks so far.
         */
        void timeMesListener(long allTime, long shengTime, long cishu);

        /**
         * Called when a countdown reaches 0.
         */
        void timeFinishListener();
    }

    //一天的毫秒数
    public static long getDayLong() {
        return 24L * 60 * 60 * 1000;
    }

    /**
     * Counts allTime down: start with allTime, then a tick every interval while time is left, then
     * finish. E.g. (1000, 3000) gives start 3000, ticks 2000 and 1000, finish after 3 seconds.
     */
    public void excuse(final long interval, final long allTime, final TimeMesListener listener) {
        onDestory();
        listener.timeStartListener(allTime);
        handler.postDelayed(new Runnable() {
            private long shengTime = allTime;
            private long cishu;

            @Override
            public void run() {
                shengTime -= interval;
                cishu++;
                if (shengTime > 0) {
                    listener.timeMesListener(allTime, shengTime, cishu);
                    handler.postDelayed(this, interval);
                } else {
                    listener.timeFinishListener();
                }
            }
        }, interval);
    }

    /**
     * Ticks every interval until onDestory(); allTime is 0 and shengTime the time passed so far.
     */
    public void excuse(final long interval, final TimeMesListener listener) {
        onDestory();
        listener.timeStartListener(0);
        handler.postDelayed(new Runnable() {
            private long cishu;

            @Override
            public void run() {
                cishu++;
                listener.timeMesListener(0, cishu * interval, cishu);
                handler.postDelayed(this, interval);
            }
        }, interval);
    }

    //停止计时
    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }
}
