package com.quanoto.gjbd.net.bean;

import com.quanoto.gjbd.bean.UserBean;

/**
 * Response for the login calls (WeChat, QQ, test account, SMS); data is the signed-in user.
 */
public class LoginBean extends BaseBean {
    private UserBean data;

    public UserBean getData() {
        return data;
    }
}
