package com.quanoto.gjbd.net.bean;

import com.quanoto.gjbd.bean.CodeBean;

/**
 * Response for adding an activation code; data is the new code, null until set.
 */
public class AddCodeBean extends BaseBean {
    private CodeBean data;

    public CodeBean getData() {
        return data;
    }
}
