/*
 * Binds KnowledgeFragment's rv_data field to the view with id rv_data when constructed, and unbind
 * sets that field back to null. unbind clears its target reference first, so a second call throws
 * IllegalStateException.
 */
package com.quanoto.gjbd.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class KnowledgeFragment_ViewBinding implements Unbinder {
  private KnowledgeFragment target;

  public KnowledgeFragment_ViewBinding(KnowledgeFragment target, View source) {
    this.target = target;

    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KnowledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
  }
}
