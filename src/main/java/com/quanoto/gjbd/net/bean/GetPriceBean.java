package com.quanoto.gjbd.net.bean;

import java.util.List;

/**
 * Response for the price list; each entry is one membership plan.
 */
public class GetPriceBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String priceid;
        /**
         * In fen (1/100 yuan): KaitongActivity shows price / 100.
         */
        private int price;
        private String timestring;
        private String remark;

        public String getPriceid() {
            return priceid;
        }

        public int getPrice() {
            return price;
        }

        public String getTimestring() {
            return timestring;
        }

        public String getRemark() {
            return remark;
        }
    }
}
