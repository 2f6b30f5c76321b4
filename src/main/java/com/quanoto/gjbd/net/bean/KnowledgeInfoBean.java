/*
 * Response wrapper holding a single KnowledgeBean in data alongside the BaseBean fields.
 */
package com.quanoto.gjbd.net.bean;

public class KnowledgeInfoBean extends BaseBean {
    private KnowledgeBean data;

    public KnowledgeBean getData() {
        return data;
    }

    public void setData(KnowledgeBean data) {
        this.data = data;
    }
}
