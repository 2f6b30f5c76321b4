/*
 * Connects XuexiActivity's view fields to the views in its layout and routes clicks on three of
 * them to xiayige, shoucang and back. unbind undoes this: it clears the fields, removes the
 * listeners and drops the activity reference, so it can run only once.
 */
package com.quanoto.gjbd.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class XuexiActivity_ViewBinding implements Unbinder {
  private XuexiActivity target;

  private View rlXiayigeView;

  private View shoucangView;

  private View backView;

  @UiThread
  public XuexiActivity_ViewBinding(XuexiActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuexiActivity_ViewBinding(final XuexiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its message includes the
    // quoted description.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.vp_data = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vp_data'", ViewPager.class);
    target.tv_knowledgetitle = Utils.findRequiredViewAsType(source, R.id.tv_knowledgetitle, "field 'tv_knowledgetitle'", TextView.class);
    target.tv_knowledgename = Utils.findRequiredViewAsType(source, R.id.tv_knowledgename, "field 'tv_knowledgename'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    // The same view fills a field and takes a click handler, and it is kept in rlXiayigeView so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_xiayige, "field 'rl_xiayige' and method 'xiayige'");
    target.rl_xiayige = Utils.castView(view, R.id.rl_xiayige, "field 'rl_xiayige'", RelativeLayout.class);
    rlXiayigeView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a quick
    // double tap advances only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiayige();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shoucang, "field 'ib_shoucang' and method 'shoucang'");
    target.ib_shoucang = Utils.castView(view, R.id.ib_shoucang, "field 'ib_shoucang'", ImageButton.class);
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoucang();
      }
    });
    // The back button has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    backView = view;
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
    XuexiActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.vp_data = null;
    target.tv_knowledgetitle = null;
    target.tv_knowledgename = null;
    target.tv_sum = null;
    target.rv_data = null;
    target.rl_xiayige = null;
    target.ib_shoucang = null;

    // The listeners refer to target, so they are removed so the views no longer reach the
    // activity.
    rlXiayigeView.setOnClickListener(null);
    rlXiayigeView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
