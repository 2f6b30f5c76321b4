/*
 * Stores user data and one-shot flags in a single private SharedPreferences file named by USERSP.
 * Each setter writes one key with commit, and the matching getter reads the same key, falling back
 * to a default when it is absent. The first-load key is suffixed with the version code, the
 * agreement key with the version name, and the live key with the current date, so a new version or
 * a new day reads the default again.
 */
package com.quanoto.gjbd.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.bean.UserBean;

import java.util.Calendar;

public class UserUtil {
    /**
     * These are key names inside USERSP. FIRSTLOAD, FIRSTXIEYI and DAYLIVE are prefixes that get a
     * suffix before use.
     */
    public static final String USER = "user";
    public static final String USERSP = "usersp";
    public static final String PERCODETIME = "percodetime";
    public static final String FIRSTLOAD = "firstload";
    public static final String FIRSTXIEYI = "firstxieyi";
    public static final String DAYLIVE = "daylive";

    /**
     * 记录数据
     */
    public static void setPercodetime(long time, Context context) {
        // A null context makes the call a no-op.
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    editor.putLong(PERCODETIME, time);
                    // commit writes synchronously, so a getPercodetime call right after it sees
                    // the new value.
                    editor.commit();
                }
            }
        }
    }

    /**
     * 读取记录的数据
     */
    public static long getPercodetime(Context context) {
        // Returns 0 when the context is null or no time has been stored.
        long time = 0l;
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            time = sharedPreferences.getLong(PERCODETIME, 0l);
        }
        return time;
    }

    /**
     * 是否是第一次登录应用
     */
    public static void setFirstload(boolean firstload, Context context) {
        // Needs a non-null context. The key is FIRSTLOAD followed by the version code, so each
        // version code has its own flag.
        SharedPreferences sharedPreferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean(FIRSTLOAD + ProjectApp.getInstance().getVersionCode(), firstload);
                editor.commit();
            }
        }
    }

    /**
     * 是否是第一次登录应用
     */
    public static boolean getFirstload(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install or a new version code counts as first load until
        // setFirstload(false) is called.
        return sharedPreferences.getBoolean(FIRSTLOAD + ProjectApp.getInstance().getVersionCode(), true);
    }

    /**
     * 当前版本是否第一次显示协议
     */
    public static void setFirstxieyi(boolean xieyi, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                // The key uses the version name rather than the version code, so this flag resets
                // only when the version name changes.
                editor.putBoolean(FIRSTXIEYI + ProjectApp.getInstance().getVersionName(), xieyi);
                editor.commit();
            }
        }
    }

    /**
     * 当前版本是否第一次显示协议
     */
    public static boolean getFirstxieyi(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        // Defaults to true when this version name has no stored flag.
        return sharedPreferences.getBoolean(FIRSTXIEYI + ProjectApp.getInstance().getVersionName(), true);
    }


    /**
     * 保存用户信息
     */
    public static void setUser(UserBean userBean, Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    // A null user is stored as an empty string, which getUser turns back into
                    // null. This clears the stored user.
                    if (userBean == null) {
                        editor.putString(USER, "");
                        editor.commit();
                    } else {
                        Gson gson = new Gson();
                        editor.putString(USER, gson.toJson(userBean));
                        editor.commit();
                    }
                }
            }
        }
    }

    /**
     * 获取用户信息
     */
    public static UserBean getUser(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            // Returns null for a null context, a missing key or an empty string. Otherwise Gson
            // parses the JSON back, and it throws on malformed text.
            String user = sharedPreferences.getString(USER, "");
            if (StringUtil.isEmpty(user)) {
                return null;
            }
            Gson gson = new Gson();
            UserBean userBean = gson.fromJson(user, UserBean.class);
            return userBean;
        }

        return null;
    }

    /**
     * 记录今天的直播标记（按日期存储）
     */
    public static void setDayLive(boolean dayLive, Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.MONTH is zero-based and no part is zero-padded, so the fifth of
                    // January gives a key ending in "-0-5". The flag therefore covers only the
                    // current day in the default time zone.
                    editor.putBoolean(DAYLIVE + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH), dayLive);
                    editor.commit();
                }
            }
        }
    }

    /**
     * 获取今天的直播标记
     */
    public static boolean getDayLive(Context context) {
        if (context != null) {
            Calendar calendar = Calendar.getInstance();
            SharedPreferences sharedPreferences = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
            // Rebuilds the same date key as setDayLive. On a new day the key differs, so the
            // default false is returned.
            return sharedPreferences.getBoolean(DAYLIVE + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH), false);
        }
        return false;

    }

}
