/*
 * Looks up YinsiFuwuActivity's five bound views in its layout and sends back-button clicks to
 * back. unbind clears those fields, removes the listener and drops the activity reference, so a
 * second call throws.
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

public class YinsiFuwuActivity_ViewBinding implements Unbinder {
  private YinsiFuwuActivity target;

  private View backView;

  @UiThread
  public YinsiFuwuActivity_ViewBinding(YinsiFuwuActivity target) {
    // The decor view is the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinsiFuwuActivity_ViewBinding(final YinsiFuwuActivity target, View source) {
    this.target = target;

    View view;
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_title_root = Utils.findRequiredView(source, R.id.ll_title_root, "field 'll_title_root'");
    // ib_back is both a field and the click target; it is also kept as backView so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'back'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // A missing v_bar id makes findRequiredView throw.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YinsiFuwuActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.tv_content = null;
    target.ll_title_root = null;
    target.ib_back = null;
    target.v_bar = null;

    // The listener refers to target, so removing it stops the view from reaching the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
