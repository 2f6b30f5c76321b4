/*
 * Binds ShouyeFragment's views from a root view and sends clicks on tv_search to target.search().
 * unbind() releases them. The constructor must run first. unbind() may be called only once, since
 * a second call finds target null and throws IllegalStateException.
 */
package com.quanoto.gjbd.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanoto.gjbd.R;

public class ShouyeFragment_ViewBinding implements Unbinder {
  private ShouyeFragment target;

  /**
   * Kept only so unbind() can detach the click listener from tv_search, which has no field on the
   * fragment.
   */
  private View view2131231262;

  public ShouyeFragment_ViewBinding(final ShouyeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout without v_bar fails at
    // bind time.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.vp_data = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vp_data'", ViewPager.class);
    target.stl_data = Utils.findRequiredViewAsType(source, R.id.stl_data, "field 'stl_data'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    ShouyeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.vp_data = null;
    target.stl_data = null;

    view2131231262.setOnClickListener(null);
    view2131231262 = null;
  }
}
