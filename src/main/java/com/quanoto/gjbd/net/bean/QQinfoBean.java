/*
 * Holds the group key, group image and customer-service values returned inside
 * GetqqquninfoBean.data. Unlike the wrappers, it extends no BaseBean and carries no common
 * response fields of its own.
 */
package com.quanoto.gjbd.net.bean;

public class QQinfoBean  {
    /**
     * 编号
     */
    private static final long serialVersionUID = 1L;
    private String qqqunkey;//QQ群key
    private String qqqunimage;//QQ群图片
    private String qqkefu;//QQ客服

    public String getQqqunkey() {
        return qqqunkey;
    }

    public void setQqqunkey(String qqqunkey) {
        this.qqqunkey = qqqunkey;
    }

    public String getQqqunimage() {
        return qqqunimage;
    }

    public void setQqqunimage(String qqqunimage) {
        this.qqqunimage = qqqunimage;
    }

    public String getQqkefu() {
        return qqkefu;
    }

    public void setQqkefu(String qqkefu) {
        this.qqkefu = qqkefu;
    }


}
