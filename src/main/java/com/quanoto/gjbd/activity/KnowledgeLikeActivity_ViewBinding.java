/*
 * Binds the list, refresh layout, status-bar spacer and title view of a KnowledgeLikeActivity, and
 * routes the back button to back(). unbind clears those fields and the listener. It can run only
 * once.
 */
package com.quanoto.gjbd.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeLikeActivity_ViewBinding implements Unbinder {
  private KnowledgeLikeActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View view7f0800af;

  /**
   * Searches the whole window, starting from the decor view.
   */
  public KnowledgeLikeActivity_ViewBinding(KnowledgeLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeLikeActivity_ViewBinding(final KnowledgeLikeActivity target, View source) {
    this.target = target;

    View view;
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_data = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srl_data'", SmartRefreshLayout.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view7f0800af = view;
    // Debounced, so quick repeated taps on the back button call back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeLikeActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.srl_data = null;
    target.v_bar = null;
    target.tv_middle = null;

    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
  }
}
