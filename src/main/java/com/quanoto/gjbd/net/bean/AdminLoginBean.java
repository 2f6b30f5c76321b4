/*
 * Response type for AdminLoginRequest: the BaseBean fields plus the administrator record carried
 * in data.
 */
package com.quanoto.gjbd.net.bean;

import com.quanoto.gjbd.bean.AdministratorBean;

public class AdminLoginBean extends BaseBean {
    private AdministratorBean data;

    public AdministratorBean getData() {
        return data;
    }

    public void setData(AdministratorBean data) {
        this.data = data;
    }
}
