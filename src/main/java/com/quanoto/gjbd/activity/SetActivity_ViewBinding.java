/*
 * Binds SetActivity's views and click handlers by id with ButterKnife. source is the window's
 * decor view when only the activity is given, and each lookup fails if the view is missing.
 * ib_back is both stored in a field, cast to ImageButton, and wired to back(). The rl_exit,
 * rl_zhuxiao and rl_fuzhiyonghu rows call exit, zhuxiao and fuzhiid through
 * DebouncingOnClickListener, which drops rapid repeated clicks. The four clicked views are kept in
 * fields only so that unbind can remove their listeners. unbind also nulls the bound fields, and
 * it throws if called twice.
 */
package com.quanoto.gjbd.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view7f0800af;

  private View view7f08011d;

  private View view7f080130;

  private View view7f080120;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.ll_title_root = Utils.findRequiredView(source, R.id.ll_title_root, "field 'll_title_root'");
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'back'");
    // castView checks that the view already found is an ImageButton before it is stored in the
    // field.
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'exit'");
    view7f08011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuxiao, "method 'zhuxiao'");
    view7f080130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuxiao();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fuzhiyonghu, "method 'fuzhiid'");
    view7f080120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fuzhiid();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // target is null only once unbind has already run, so this guard stops the bindings from being
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.tv_middle = null;
    target.ll_title_root = null;
    target.ib_back = null;

    // Each click listener is removed before the reference is dropped, so the views no longer call
    // back into the finished activity.
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f08011d.setOnClickListener(null);
    view7f08011d = null;
    view7f080130.setOnClickListener(null);
    view7f080130 = null;
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
  }
}
