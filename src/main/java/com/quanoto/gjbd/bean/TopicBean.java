package com.quanoto.gjbd.bean;

import java.io.Serializable;

/**
 * Serializable topic (question) record; it travels to ZuotiFragment in a Bundle. The options and
 * texts are HTML strings. rightoption holds the right letters, comma-joined for multiple choice.
 * moption (the user's picks) and isfinish (submitted) are kept on the client.
 */
public class TopicBean implements Serializable
{
    private String examtitle;
    private String topictitle;
    private String aoption;
    private String boption;
    private String coption;
    private String doption;
    private String rightoption;
    private String explainstr;
    private String moption;
    private boolean isfinish;

    public String getExamtitle()
    {
        return examtitle;
    }

    public String getTopictitle()
    {
        return topictitle;
    }

    public String getAoption()
    {
        return aoption;
    }

    public String getBoption()
    {
        return boption;
    }

    public String getCoption()
    {
        return coption;
    }

    public String getDoption()
    {
        return doption;
    }

    public String getRightoption()
    {
        return rightoption;
    }

    public String getExplainstr()
    {
        return explainstr;
    }

    public String getMoption()
    {
        return moption;
    }

    public void setMoption(String moption)
    {
        this.moption = moption;
    }

    /**
     * The getter name follows the field isfinish, as UserBean's isIsnew does.
     */
    public boolean isIsfinish()
    {
        return isfinish;
    }

    public void setIsfinish(boolean isfinish)
    {
        this.isfinish = isfinish;
    }
}
