package com.quanoto.gjbd.net.bean;

import java.util.List;

/**
 * Paged knowledge list: data is one page, total the number of matches on the server.
 */
public class GetKnowledgesBean extends BaseBean {
    private int total;
    private List<KnowledgeBean> data;

    public int getTotal() {
        return total;
    }

    public List<KnowledgeBean> getData() {
        return data;
    }
}
