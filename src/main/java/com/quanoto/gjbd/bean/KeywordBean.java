/*
 * Serializable holder for one keyword record: its name, the id of the knowledge item it belongs to
 * and its own keyword id, all kept as strings with plain getters and setters.
 */
package com.quanoto.gjbd.bean;

import java.io.Serializable;

public class KeywordBean implements Serializable
{
    private String keywordname;
    private String knowledgeid;
    private String knowledgekeywordid;

    public String getKeywordname()
    {
        return keywordname;
    }

    public void setKeywordname(String keywordname)
    {
        this.keywordname = keywordname;
    }

    public String getKnowledgeid()
    {
        return knowledgeid;
    }

    public void setKnowledgeid(String knowledgeid)
    {
        this.knowledgeid = knowledgeid;
    }

    public String getKnowledgekeywordid()
    {
        return knowledgekeywordid;
    }

    public void setKnowledgekeywordid(String knowledgekeywordid)
    {
        this.knowledgekeywordid = knowledgekeywordid;
    }
}
