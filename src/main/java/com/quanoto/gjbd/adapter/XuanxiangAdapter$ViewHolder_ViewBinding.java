/*
 * Binds the letter text view and the option WebView of a XuanxiangAdapter.ViewHolder from its item
 * view when constructed, and clears both on unbind. Each lookup is required and type-checked, so a
 * layout lacking either id fails there. A second unbind throws because the target is already null.
 */
package com.quanoto.gjbd.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class XuanxiangAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XuanxiangAdapter.ViewHolder target;

  public XuanxiangAdapter$ViewHolder_ViewBinding(XuanxiangAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_xuanxiangzimu = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangzimu, "field 'tv_xuanxiangzimu'", TextView.class);
    target.wb_xuanxiangneirong = Utils.findRequiredViewAsType(source, R.id.wb_xuanxiangneirong, "field 'wb_xuanxiangneirong'", WebView.class);
  }

  @Override
  public void unbind() {
    XuanxiangAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xuanxiangzimu = null;
    target.wb_xuanxiangneirong = null;
  }
}
