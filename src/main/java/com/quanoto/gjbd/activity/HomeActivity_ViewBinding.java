/*
 * Binds HomeActivity's two tab icons and two tab labels, and routes clicks on ll_shouye, ll_wode
 * and ll_xuexi to shouye(), wode() and xuexi(). The three clickable containers are kept only so
 * that unbind() can remove their listeners; unbind() may run once.
 */
package com.quanoto.gjbd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View llShouyeView;

  private View llWodeView;

  private View llXuexiView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is used as the lookup root, so this constructor works only after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.iv_wode = Utils.findRequiredViewAsType(source, R.id.iv_wode, "field 'iv_wode'", ImageView.class);
    target.tv_wode = Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'tv_wode'", TextView.class);
    target.iv_shouye = Utils.findRequiredViewAsType(source, R.id.iv_shouye, "field 'iv_shouye'", ImageView.class);
    target.tv_shouye = Utils.findRequiredViewAsType(source, R.id.tv_shouye, "field 'tv_shouye'", TextView.class);
    // The tab containers are bound only for clicks and are not stored on the activity; a missing
    // id still throws here.
    view = Utils.findRequiredView(source, R.id.ll_shouye, "method 'shouye'");
    llShouyeView = view;
    // The debouncing listener ignores extra taps until it resets on the main thread, so a double
    // tap switches the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shouye();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wode, "method 'wode'");
    llWodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xuexi, "method 'xuexi'");
    llXuexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuexi();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind() throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_wode = null;
    target.tv_wode = null;
    target.iv_shouye = null;
    target.tv_shouye = null;

    // The listeners are removed because each one holds the activity through target.
    llShouyeView.setOnClickListener(null);
    llShouyeView = null;
    llWodeView.setOnClickListener(null);
    llWodeView = null;
    llXuexiView.setOnClickListener(null);
    llXuexiView = null;
  }
}
