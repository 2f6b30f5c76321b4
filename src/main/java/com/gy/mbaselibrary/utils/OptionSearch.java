package com.gy.mbaselibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Search-as-you-type: each optionSearch call restarts a 500 ms wait, and the listener gets the
 * last text once typing has paused that long.
 */
public class OptionSearch {
    private static final long DELAY = 500;
    private final Handler handler;
    private IFinishListener listener;

    public interface IFinishListener {
        void getKeyword(String keyword);
    }

    public OptionSearch(Looper looper) {
        handler = new Handler(looper);
    }

    public void setListener(IFinishListener listener) {
        this.listener = listener;
    }

    public void optionSearch(final String keyword) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getKeyword(keyword);
                }
            }
        }, DELAY);
    }
}
