/*
 * Binds the two text views and the title layout of a KnowledgeAdapter.ViewHolder from its item
 * view when constructed, and nulls all three on unbind. Every lookup is required and type-checked,
 * so a missing id or a wrong view type fails right away. Unbind clears the target first, so a
 * second call throws IllegalStateException.
 */
package com.quanoto.gjbd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class KnowledgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnowledgeAdapter.ViewHolder target;

  public KnowledgeAdapter$ViewHolder_ViewBinding(KnowledgeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_knowledgetitle = Utils.findRequiredViewAsType(source, R.id.tv_knowledgetitle, "field 'tv_knowledgetitle'", TextView.class);
    target.tv_knowledgename = Utils.findRequiredViewAsType(source, R.id.tv_knowledgename, "field 'tv_knowledgename'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_knowledgetitle = null;
    target.tv_knowledgename = null;
    target.ll_title = null;
  }
}
