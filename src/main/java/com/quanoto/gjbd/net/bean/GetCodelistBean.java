/*
 * Response type for GetCodelistRequest: the BaseBean fields plus the list of CodeBean entries in
 * data.
 */
package com.quanoto.gjbd.net.bean;

import com.quanoto.gjbd.bean.CodeBean;

import java.util.List;

public class GetCodelistBean extends BaseBean {
    private List<CodeBean> data;

    public List<CodeBean> getData() {
        return data;
    }

    public void setData(List<CodeBean> data) {
        this.data = data;
    }
}
