/*
 * Response wrapper holding one QQinfoBean in data alongside the BaseBean fields.
 */
package com.quanoto.gjbd.net.bean;

public class GetqqquninfoBean extends BaseBean {
    private QQinfoBean data;

    public QQinfoBean getData() {
        return data;
    }

    public void setData(QQinfoBean data) {
        this.data = data;
    }
}
