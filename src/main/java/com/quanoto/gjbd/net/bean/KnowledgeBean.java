package com.quanoto.gjbd.net.bean;

import com.quanoto.gjbd.bean.KeywordBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable knowledge point; it travels to XuexiFragment in a Bundle. content is HTML.
 */
public class KnowledgeBean implements Serializable {
    private String knowledgeid;
    private String knowledgename;
    private String knowledgetitle;
    private String content;
    private List<KeywordBean> keywords;
    private boolean islike;

    public String getKnowledgeid() {
        return knowledgeid;
    }

    public String getKnowledgename() {
        return knowledgename;
    }

    public String getKnowledgetitle() {
        return knowledgetitle;
    }

    public String getContent() {
        return content;
    }

    public List<KeywordBean> getKeywords() {
        return keywords;
    }

    /**
     * The getter name follows the field islike.
     */
    public boolean isIslike() {
        return islike;
    }

    public void setIslike(boolean islike) {
        this.islike = islike;
    }
}
