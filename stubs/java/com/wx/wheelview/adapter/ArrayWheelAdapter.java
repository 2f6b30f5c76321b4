// Stand-in for the wheel widget library (com.wx.wheelview, not served by any registry): the
// adapter that shows each item of a list as a line of text.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.wheelview.util.WheelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is a centred TextView with String.valueOf(item), so an item shows its toString().
 */
public class ArrayWheelAdapter<T> {

    private final Context context;
    private List<T> list = new ArrayList<>();

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    /**
     * null is taken as an empty list.
     */
    public void setData(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public int getCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * The row for position, reusing convertView when it is a TextView; a position outside the list
     * gives an empty row (the ends of a wheel that does not loop).
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = WheelUtils.dp2px(8, context);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setText(position >= 0 && position < getCount() ? String.valueOf(getItem(position)) : "");
        return textView;
    }
}
