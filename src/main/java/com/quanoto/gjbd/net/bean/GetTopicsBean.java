package com.quanoto.gjbd.net.bean;

import com.quanoto.gjbd.bean.TopicBean;

import java.util.List;

/**
 * Response for the topics of a knowledge point; data may be null rather than empty if never set.
 */
public class GetTopicsBean extends BaseBean {
    private List<TopicBean> data;

    public List<TopicBean> getData() {
        return data;
    }
}
