/*
 * Binds XuexiFragment's fl_data and wb_data from a root view, throwing if either id is missing or
 * has the wrong type. unbind() nulls both fields and throws IllegalStateException if called a
 * second time.
 */
package com.quanoto.gjbd.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class XuexiFragment_ViewBinding implements Unbinder {
  private XuexiFragment target;

  public XuexiFragment_ViewBinding(XuexiFragment target, View source) {
    this.target = target;

    target.fl_data = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'fl_data'", TagFlowLayout.class);
    target.wb_data = Utils.findRequiredViewAsType(source, R.id.wb_data, "field 'wb_data'", WebView.class);
  }

  @Override
  public void unbind() {
    XuexiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_data = null;
    target.wb_data = null;
  }
}
