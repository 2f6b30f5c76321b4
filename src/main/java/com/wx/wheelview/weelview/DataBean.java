package com.wx.wheelview.weelview;

/**
 * The plainest wheel item: a name. The wheel's adapter shows an item by its toString(), so that is
 * the name.
 */
public class DataBean {
    private String name;

    public DataBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
