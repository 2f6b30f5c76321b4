/*
 * Binds CallbackActivity's annotated fields to views found in a root view and wires two click
 * handlers: ib_back calls exit() and bt_queren calls queren(). unbind() reverses all of it by
 * clearing the fields, listeners and held views, and it may run only once.
 */
package com.quanoto.gjbd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class CallbackActivity_ViewBinding implements Unbinder {
  private CallbackActivity target;

  private View ibBackView;

  private View btQuerenView;

  public CallbackActivity_ViewBinding(CallbackActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CallbackActivity_ViewBinding(final CallbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // without these views fails here rather than later.
    target.et_callback = Utils.findRequiredViewAsType(source, R.id.et_callback, "field 'et_callback'", EditText.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.ll_title_root = Utils.findRequiredView(source, R.id.ll_title_root, "field 'll_title_root'");
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'exit'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // ButterKnife's debouncing listener drops further clicks until it resets on the main thread,
    // so a quick double tap calls exit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_queren, "method 'queren'");
    btQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queren();
      }
    });
  }

  @Override
  public void unbind() {
    CallbackActivity target = this.target;
    // target doubles as the bound flag: a second unbind() finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_callback = null;
    target.tv_middle = null;
    target.v_bar = null;
    target.ll_title_root = null;
    target.ib_back = null;

    // The listeners are removed, not just dropped, because they hold the activity through target
    // and would otherwise keep it reachable from the views.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btQuerenView.setOnClickListener(null);
    btQuerenView = null;
  }
}
