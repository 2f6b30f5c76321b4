package com.quanoto.gjbd.net.bean;

import java.util.List;

/**
 * Response for the random knowledge ids; data is the list of knowledge ids.
 */
public class GetKnowledgeIdsBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
