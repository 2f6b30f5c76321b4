package com.quanoto.gjbd.net.bean;

import java.util.List;

/**
 * Response for the classification list; each entry gives the id and the tab title.
 */
public class GetClassificationsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String classificationid;
        private String classificationname;

        public String getClassificationid() {
            return classificationid;
        }

        public String getClassificationname() {
            return classificationname;
        }
    }
}
