package com.quanoto.gjbd.net.bean;

/**
 * Response for the membership check. Times are in milliseconds, so the days left are
 * (vip.endtime - currenttime) / one day.
 */
public class IsVipBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isvip;
        private boolean canfreeuse;
        private long currenttime;
        private VipBean vip;

        public boolean isIsvip() {
            return isvip;
        }

        public boolean isCanfreeuse() {
            return canfreeuse;
        }

        public long getCurrenttime() {
            return currenttime;
        }

        public VipBean getVip() {
            return vip;
        }
    }

    public static class VipBean {
        private long endtime;

        public long getEndtime() {
            return endtime;
        }
    }
}
