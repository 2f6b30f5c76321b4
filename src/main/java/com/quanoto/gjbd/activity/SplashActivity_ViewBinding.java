/*
 * Connects SplashActivity to tv_daojishi: the view is stored in the activity's field, and tapping
 * it calls goToPage(). unbind() clears both the field and the listener, and it may run only once.
 */
package com.quanoto.gjbd.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

/**
 * Binds the countdown text, which is also the tap that skips the countdown.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view7f080224;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_daojishi, "field 'tv_daojishi' and method 'goToPage'");
    // castView checks that the found view is a TextView and throws if it is not.
    target.tv_daojishi = Utils.castView(view, R.id.tv_daojishi, "field 'tv_daojishi'", TextView.class);
    view7f080224 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not call
    // goToPage() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_daojishi = null;

    // Removing the listener releases its reference to the activity.
    view7f080224.setOnClickListener(null);
    view7f080224 = null;
  }
}
