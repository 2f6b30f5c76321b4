package com.gy.mbaselibrary.inters;

import android.view.View;

//列表项点击
public interface OnItemClickListener {
    /**
     * @param adaterClass the adapter that reports the click
     * @param tag         the item's data, or null
     */
    void itemClickListener(View view, Class adaterClass, int position, Object tag);
}
