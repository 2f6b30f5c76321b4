/*
 * Assigns ShizhengKnowledgeFragment's rv_data and srl_data fields from the inflated view, throwing
 * if either id is missing, and unbind sets both back to null. unbind clears its target reference
 * first, so calling it a second time throws IllegalStateException instead of clearing twice.
 */
package com.quanoto.gjbd.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShizhengKnowledgeFragment_ViewBinding implements Unbinder {
  private ShizhengKnowledgeFragment target;

  public ShizhengKnowledgeFragment_ViewBinding(ShizhengKnowledgeFragment target, View source) {
    this.target = target;

    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_data = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srl_data'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShizhengKnowledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.srl_data = null;
  }
}
