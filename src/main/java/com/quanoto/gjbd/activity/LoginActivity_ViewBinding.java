/*
 * Connects LoginActivity to its layout: it looks up each required view in the source view, assigns
 * the activity's five view fields and installs click listeners that forward to the activity's
 * handler methods. Views bound only to a click handler are kept in private fields so unbind can
 * detach their listeners. unbind clears the fields and listeners, and a second call throws.
 */
package com.quanoto.gjbd.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These references exist only so unbind can remove the listeners it installs.
   */
  private View viewSendCode;

  private View viewClose;

  private View viewName;

  private View viewWxLogin;

  private View viewQqLogin;

  private View viewYinsiXieyi;

  private View viewYonghuXieyi;

  private View viewLogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field or
    // method in that error.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_sendcode is both a field and a click target, so one lookup serves both, then a cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tv_sendcode' and method 'sendCode'");
    target.tv_sendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tv_sendcode'", TextView.class);
    viewSendCode = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // released, which limits rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.cb_xieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cb_xieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'exit'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'testlogin'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testlogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wxlogin, "method 'wxlogin'");
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxlogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qqlogin, "method 'qqlogin'");
    viewQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqlogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "method 'yinsixieyi'");
    viewYinsiXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsixieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'yonghuxieyi'");
    viewYonghuXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yonghuxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind fails on the check above.
    this.target = null;

    target.v_bar = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_sendcode = null;
    target.cb_xieyi = null;

    // Removing listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewQqLogin.setOnClickListener(null);
    viewQqLogin = null;
    viewYinsiXieyi.setOnClickListener(null);
    viewYinsiXieyi = null;
    viewYonghuXieyi.setOnClickListener(null);
    viewYonghuXieyi = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
