/*
 * Plain holder for the app record carried in GetAppinfoBean.data: the app's key, name and
 * description, its daily new, active and updating user counts, its total user count, and a free
 * flag. Each field is read and written only through its getter and setter pair.
 */
package com.quanoto.gjbd.net.bean;

public class AppinfoBean {
    /**
     * Integer rather than int, so an absent id stays null, while the int counters below default to
     * 0.
     */
    private Integer id;//主键
    private String appname;//应用名称
    private String appid;//应用ID
    private String appinfo;//应用信息
    private int daynewuser;//当日的新用户
    private int dayliveuser;//当日活跃用户
    private int dayupuser;//当日更新用户
    private int alluser;//总访问用户
    /**
     * Its accessor is named isIsfree, which puts the boolean "is" prefix in front of the field
     * name.
     */
    private boolean isfree;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public boolean isIsfree() {
        return isfree;
    }

    public void setIsfree(boolean isfree) {
        this.isfree = isfree;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getAppinfo() {
        return appinfo;
    }

    public void setAppinfo(String appinfo) {
        this.appinfo = appinfo;
    }

    public int getDaynewuser() {
        return daynewuser;
    }

    public void setDaynewuser(int daynewuser) {
        this.daynewuser = daynewuser;
    }

    public int getDayliveuser() {
        return dayliveuser;
    }

    public void setDayliveuser(int dayliveuser) {
        this.dayliveuser = dayliveuser;
    }

    public int getDayupuser() {
        return dayupuser;
    }

    public void setDayupuser(int dayupuser) {
        this.dayupuser = dayupuser;
    }

    public int getAlluser() {
        return alluser;
    }

    public void setAlluser(int alluser) {
        this.alluser = alluser;
    }
}
