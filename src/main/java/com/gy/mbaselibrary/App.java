package com.gy.mbaselibrary;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base Application: keeps itself as the instance, the debug flag and the appid sent with every
 * request, and the list of activities that are alive (created and not yet destroyed).
 */
public class App extends Application {
    private static App instance;
    private boolean debug;
    private String appid;
    /**
     * Read from OkHttp threads by BaseRequest (isActivityRun) while activities come and go on the
     * main thread, hence a copy-on-write list.
     */
    private final List<Activity> activities = new CopyOnWriteArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * versionCode of the installed package, 0 if it can't be read.
     */
    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * versionName of the installed package, "" if it can't be read.
     */
    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    //屏幕宽度 px
    public int getsWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    //屏幕高度 px
    public int getsHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * True when an activity of that class (full name, as Class.getName()) is alive.
     */
    public boolean isActivityRun(String className) {
        for (Activity activity : activities) {
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every alive activity except those of the given class.
     */
    public void destoryOther(Class cls) {
        for (Activity activity : activities) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app by finishing every alive activity; the process itself is left to Android.
     */
    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
