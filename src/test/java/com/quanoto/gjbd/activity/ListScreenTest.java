package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.bean.UserBean;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.LoginBean;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Shared steps of the list screens' tests: the app's calls watched (and one cut), list gestures, own users. */
public abstract class ListScreenTest extends AppTest {
    protected static final List<HttpUrl> asked = new CopyOnWriteArrayList<>();
    private static volatile String cut;
    private static OkHttpClient before;

    /** Every call the app makes through OkHttpUtils is recorded; failNext(path) fails the next one to path. */
    protected static void watchCalls() {
        asked.clear();
        before = OkHttpUtils.getOkHttpClient();
        OkHttpUtils.initClient(before.newBuilder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            asked.add(url);
            if (cut != null && url.encodedPath().endsWith(cut)) {
                cut = null;
                throw new IOException("cut by test");
            }
            return chain.proceed(chain.request());
        }).build());
    }

    protected static void failNext(String path) {
        cut = path;
    }

    @After
    public void unwatch() {
        cut = null;
        if (before != null) {
            OkHttpUtils.initClient(before);
            before = null;
        }
    }

    /** The page asked by the last call to the path, or null. */
    protected static String lastPage(String path) {
        for (int i = asked.size() - 1; i >= 0; i--) {
            if (asked.get(i).encodedPath().endsWith(path)) {
                return asked.get(i).queryParameter("page");
            }
        }
        return null;
    }

    /** Waits until a call to the path was made and every call has been answered on the main thread. */
    protected static void settle(String path) {
        waitUntil(() -> asked.stream().anyMatch(u -> u.encodedPath().endsWith(path))
                && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag on the view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    protected static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 2}, {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], x, y + step[1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its end and pulls up. */
    protected static void loadMore(RecyclerView list, View layout) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        passTime(Duration.ofMillis(100));
        pull(layout, -layout.getHeight() / 2);
    }

    /** Pulls up once more and checks that no call was made to the path. */
    protected static void loadMoreAsksNothing(RecyclerView list, View layout, String path) {
        int calls = asked.size();
        loadMore(list, layout);
        settle(path);
        assertEquals(calls, asked.size());
    }

    /** Scrolls the list to its top and pulls down. */
    protected static void refresh(RecyclerView list, View layout) {
        list.scrollToPosition(0);
        passTime(Duration.ofMillis(100));
        pull(layout, layout.getHeight() / 2);
    }

    /** Taps the row at the position, after scrolling it into view. */
    protected static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        passTime(Duration.ofMillis(100));
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Signs in a user of its own (WeChat code as identity), fresh for each code. */
    protected static UserBean signInAs(String code) {
        Request request = new Request.Builder().url(RequestAddress.URL_LOGIN)
                .post(new FormBody.Builder().add("logintype", "0").add("code", code).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            UserBean user = new Gson().fromJson(response.body().string(), LoginBean.class).getData();
            ProjectApp.getInstance().setUser(user);
            return user;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
