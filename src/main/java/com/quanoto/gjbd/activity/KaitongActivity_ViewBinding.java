/*
 * Binds the views of a KaitongActivity's layout into the activity's fields and wires six clickable
 * views to its back, fufei1, fufei2, kefu, jihuoma and confirm methods. The constructor looks up
 * each view under the given root and fails with an exception naming the field or method if a
 * required view is absent. unbind reverses this: it clears the activity's fields, detaches every
 * click listener and drops its own references. It can run only once per instance.
 */
package com.quanoto.gjbd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class KaitongActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks this binding as
   * already cleared.
   */
  private KaitongActivity target;

  /**
   * These six fields keep the views that received click listeners, so that unbind can detach
   * exactly those listeners later.
   */
  private View view7f0800af;

  private View view7f08011e;

  private View view7f08011f;

  private View view7f0801ff;

  private View view7f08020d;

  private View view7f08020f;

  /**
   * Uses the window's decor view as the search root, so all the ids below must exist somewhere in
   * the activity's whole window.
   */
  public KaitongActivity_ViewBinding(KaitongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaitongActivity_ViewBinding(final KaitongActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // quoted text names the field in that error.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.rl_xuanze1 = Utils.findRequiredViewAsType(source, R.id.rl_xuanze1, "field 'rl_xuanze1'", RelativeLayout.class);
    target.rl_xuanze2 = Utils.findRequiredViewAsType(source, R.id.rl_xuanze2, "field 'rl_xuanze2'", RelativeLayout.class);
    target.tv_fufei1 = Utils.findRequiredViewAsType(source, R.id.tv_fufei1, "field 'tv_fufei1'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_remark1 = Utils.findRequiredViewAsType(source, R.id.tv_remark1, "field 'tv_remark1'", TextView.class);
    target.tv_fufei2 = Utils.findRequiredViewAsType(source, R.id.tv_fufei2, "field 'tv_fufei2'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tv_remark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark2, "field 'tv_remark2'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_daoririqi = Utils.findRequiredViewAsType(source, R.id.tv_daoririqi, "field 'tv_daoririqi'", TextView.class);
    // The local view variable is reused for each clickable view, and it is stored in its own field
    // before the listener is attached.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view7f0800af = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls back() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fufei1, "method 'fufei1'");
    view7f08011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fufei1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fufei2, "method 'fufei2'");
    view7f08011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fufei2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'kefu'");
    view7f0801ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jihuoma, "method 'jihuoma'");
    view7f08020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jihuoma();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'confirm'");
    view7f08020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  /**
   * Must follow a successful constructor call; the listener fields are dereferenced without null
   * checks.
   */
  @Override
  public void unbind() {
    KaitongActivity target = this.target;
    // A second call fails here, before any field is touched, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views that belong to a layout which may
    // be gone.
    target.v_bar = null;
    target.iv_head = null;
    target.tv_nickname = null;
    target.rl_xuanze1 = null;
    target.rl_xuanze2 = null;
    target.tv_fufei1 = null;
    target.tv_price1 = null;
    target.tv_remark1 = null;
    target.tv_fufei2 = null;
    target.tv_price2 = null;
    target.tv_remark2 = null;
    target.tv_price = null;
    target.tv_daoririqi = null;

    // The listeners are removed before the field references are dropped; each anonymous listener
    // holds the activity, so leaving it attached would keep the activity reachable from the view.
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f08011e.setOnClickListener(null);
    view7f08011e = null;
    view7f08011f.setOnClickListener(null);
    view7f08011f = null;
    view7f0801ff.setOnClickListener(null);
    view7f0801ff = null;
    view7f08020d.setOnClickListener(null);
    view7f08020d = null;
    view7f08020f.setOnClickListener(null);
    view7f08020f = null;
  }
}
