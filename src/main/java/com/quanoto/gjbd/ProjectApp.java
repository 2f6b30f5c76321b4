/*
 * Application subclass holding process-wide session state: the logged-in user, the administrator,
 * and the device model, brand and system version read once in onCreate. onCreate starts database
 * setup on a background thread, sets the app id on the base App, then loads the stored user
 * through UserUtil. setUser and loginOut write through to that same store, so the field and
 * storage stay in step. The administrator lives only in memory. Other classes reach this object
 * through getInstance, which casts the base App singleton.
 */
package com.quanoto.gjbd;

import android.content.Context;

import com.gy.mbaselibrary.App;
import com.gy.mbaselibrary.db.DatabaseHelper;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.SystemUtil;
import com.quanoto.gjbd.bean.AdministratorBean;
import com.quanoto.gjbd.bean.UserBean;
import com.quanoto.gjbd.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectApp extends App {

    public static final String APPID = "YOUR_APP_ID";

    /**
     * Session user, loaded from UserUtil in initUser and kept in step with it by setUser and
     * loginOut.
     */
    private UserBean user;
    private String model;
    private String brand;
    private String systemv;
    private AdministratorBean administrator;

    public AdministratorBean getAdministrator() {
        return administrator;
    }

    public void setAdministrator(AdministratorBean administrator) {
        this.administrator = administrator;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSystemv() {
        return systemv;
    }

    public void setSystemv(String systemv) {
        this.systemv = systemv;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setDebug(true);
        model = SystemUtil.getSystemModel();
        brand = SystemUtil.getDeviceBrand();
        systemv = SystemUtil.getSystemVersion();
        // Database setup runs on its own thread, so onCreate carries on at once and nothing here
        // waits for init to finish.
        new Thread(){
            @Override
            public void run() {
                super.run();
                List<Class> dbclasses = new ArrayList<>();
                List<Class> upclasses = new ArrayList<>();
                DatabaseHelper.init("ggjczsbd", 6, dbclasses, upclasses);
            }
        }.start();
        setAppid(APPID);
        initUser();
    }


    /**
     * The cast assumes the base App singleton is this subclass; any other App instance would throw
     * ClassCastException.
     */
    public static synchronized ProjectApp getInstance() {
        return (ProjectApp) App.getInstance();
    }


    private void initUser() {
        user = UserUtil.getUser(this);
    }

    /**
     * Writes to both the field and UserUtil, the same store initUser reads from.
     */
    public void setUser(UserBean user) {
        this.user = user;
        UserUtil.setUser(user, this);
    }


    public UserBean getUserBean() {
        return user;
    }

    /**
     * True only when a user exists and both its userid and token are non-empty; a user missing
     * either one counts as logged out.
     */
    public boolean isLogin() {
        if (user != null && !StringUtil.isEmpty(user.getUserid()) &&
                !StringUtil.isEmpty(user.getToken())) {
            return true;
        }
        return false;
    }

    /**
     * Clears the stored copy as well as the field, so isLogin returns false afterwards.
     */
    public void loginOut() {
        UserUtil.setUser(null, this);
        user = null;
    }

    @Override
    public void exit() {
        super.exit();
    }

    /**
     * Result is truncated by the int cast: a height of 1920 and percent 12.5 give 1920 * 12.5 /
     * 100 = 240; 1000 and 33.3 give 333.
     */
    public int getPercentHeight(float percent) {
        return (int) (getsHeight() * percent / 100f);
    }

    public int getPercentWidth(float percent) {
        return (int) (getsWidth() * percent / 100f);
    }
}
