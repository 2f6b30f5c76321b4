/*
 * Serializable holder for one user's account data: ids, nickname, head image, login type and
 * channel strings, a token, an int vcode and an isnew flag. Creation and previous-login times are
 * each kept twice, as a long and as a string, and nothing here keeps the two in step.
 */
package com.quanoto.gjbd.bean;

import java.io.Serializable;

public class UserBean implements Serializable
{

    /**
     * Fields left unset keep Java defaults: 0 for numbers, null for strings and false for isnew.
     */
    private long createtime;
    private String createtimestring;
    private int id;
    private String userid;
    private String nickname;
    private String headimage;
    private String prelogintimestring;
    private long prelogintime;

    private int logintype;
    private String logintypestring;
    private String qudaostring;
    private int vcode;
    /**
     * The token is an ordinary field, serialized with the rest whenever the bean is.
     */
    private String token;
    private boolean isnew;

    public long getCreatetime()
    {
        return createtime;
    }

    public void setCreatetime(long createtime)
    {
        this.createtime = createtime;
    }

    public String getCreatetimestring()
    {
        return createtimestring;
    }

    public void setCreatetimestring(String createtimestring)
    {
        this.createtimestring = createtimestring;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getUserid()
    {
        return userid;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }

    /**
     * The setter does not touch prelogintimestring, so callers must set both forms when they
     * change one.
     */
    public long getPrelogintime()
    {
        return prelogintime;
    }

    public void setPrelogintime(long prelogintime)
    {
        this.prelogintime = prelogintime;
    }

    public String getPrelogintimestring()
    {
        return prelogintimestring;
    }

    public void setPrelogintimestring(String prelogintimestring)
    {
        this.prelogintimestring = prelogintimestring;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public String getHeadimage()
    {
        return headimage;
    }

    public void setHeadimage(String headimage)
    {
        this.headimage = headimage;
    }

    public int getLogintype()
    {
        return logintype;
    }

    public void setLogintype(int logintype)
    {
        this.logintype = logintype;
    }

    public String getLogintypestring()
    {
        return logintypestring;
    }

    public void setLogintypestring(String logintypestring)
    {
        this.logintypestring = logintypestring;
    }

    public String getQudaostring()
    {
        return qudaostring;
    }

    public void setQudaostring(String qudaostring)
    {
        this.qudaostring = qudaostring;
    }

    public int getVcode()
    {
        return vcode;
    }

    public void setVcode(int vcode)
    {
        this.vcode = vcode;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    /**
     * Named isIsnew because the field itself is isnew and bean boolean getters take an is prefix.
     */
    public boolean isIsnew()
    {
        return isnew;
    }

    public void setIsnew(boolean isnew)
    {
        this.isnew = isnew;
    }
}
