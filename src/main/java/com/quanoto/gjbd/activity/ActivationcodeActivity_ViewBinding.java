/*
 * Connects ActivationcodeActivity's annotated fields and click handlers to the views in its
 * layout. The constructor looks each view up by id, assigns it to the activity's field, and
 * attaches debounced click listeners that call tianjia and back. unbind reverses this: it nulls
 * the fields, detaches the listeners, and may run only once. The two View fields keep the clicked
 * views so their listeners can be removed later.
 */
package com.quanoto.gjbd.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class ActivationcodeActivity_ViewBinding implements Unbinder {
  private ActivationcodeActivity target;

  /**
   * Holds the tv_right view so unbind can detach its click listener.
   */
  private View view7f0801ad;

  /**
   * Holds the ib_back view for the same reason; it has no field of its own in the activity.
   */
  private View view7f0800af;

  /**
   * Binds against the window's decor view, so all ids are looked up in the activity's whole view
   * tree.
   */
  @UiThread
  public ActivationcodeActivity_ViewBinding(ActivationcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivationcodeActivity_ViewBinding(final ActivationcodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without one of
    // these views fails at bind time rather than later.
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // tv_right is both a field and a click target, so it is found once, cast for the field, then
    // given the tianjia listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'tianjia'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view7f0801ad = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not fire two add
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tianjia();
      }
    });
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rv_code = Utils.findRequiredViewAsType(source, R.id.rv_code, "field 'rv_code'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivationcodeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.tv_right = null;
    target.v_bar = null;
    target.rv_code = null;

    // Removing the listeners drops their references to the activity, so a view that outlives it
    // cannot keep the activity in memory.
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
  }
}
