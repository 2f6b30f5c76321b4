/*
 * Binds the copy button and code text of a CodeAdapter.ViewHolder from its item view when
 * constructed, and nulls both on unbind. Each lookup is required, so a layout missing either id
 * fails at construction. Unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.quanoto.gjbd.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class CodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CodeAdapter.ViewHolder target;

  public CodeAdapter$ViewHolder_ViewBinding(CodeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ib_fuzhi = Utils.findRequiredViewAsType(source, R.id.ib_fuzhi, "field 'ib_fuzhi'", ImageButton.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_fuzhi = null;
    target.tv_code = null;
  }
}
