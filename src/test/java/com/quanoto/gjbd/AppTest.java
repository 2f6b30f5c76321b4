package com.quanoto.gjbd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.quanoto.gjbd.bean.UserBean;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.LoginBean;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Base of the tests: the app runs under Robolectric with its two address settings pointed at the
 * stand-in server, started once on this machine; screens are opened as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("gjbd.url.base", "http://127.0.0.1:" + server.port() + "/api");
            System.setProperty("gjbd.stats.base", "http://127.0.0.1:" + server.port() + "/apps");
        }
    }

    /** Runs the main thread, letting the server's replies arrive, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the main thread's clock run on by the given time. */
    protected static void passTime(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    protected static <T extends Activity> T open(Class<T> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the given one started last, as Android would. */
    protected static Activity openNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String nextStartedName(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    /** Taps a view and lets the tap's work run. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in the server's test account (login type 2) and stores the user as the app does. */
    protected static UserBean signIn() {
        RequestBody form = new FormBody.Builder().add("logintype", "2").add("username", "test").add("password", "test1234").build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(RequestAddress.URL_LOGIN).post(form).build()).execute()) {
            UserBean user = new Gson().fromJson(response.body().string(), LoginBean.class).getData();
            ProjectApp.getInstance().setUser(user);
            return user;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
