/*
 * Response type for GetAppinfoRequest: BaseBean fields plus one AppinfoBean in data.
 */
package com.quanoto.gjbd.net.bean;

public class GetAppinfoBean extends BaseBean {
    private AppinfoBean data;

    public AppinfoBean getData() {
        return data;
    }

    public void setData(AppinfoBean data) {
        this.data = data;
    }
}
