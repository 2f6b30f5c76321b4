/*
 * Connects AdminLoginCodeActivity's fields and its back and login handlers to the views in its
 * layout. The constructor looks up each required view by id, fills the four fields, and puts
 * debounced click listeners on ib_back and bt_login. unbind clears those fields, removes both
 * listeners, and throws if it has already run. The two View fields hold the buttons so their
 * listeners can be removed later.
 */
package com.quanoto.gjbd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class AdminLoginCodeActivity_ViewBinding implements Unbinder {
  private AdminLoginCodeActivity target;

  /**
   * Holds ib_back so unbind can detach its listener; the activity has no field for it.
   */
  private View view7f0800af;

  /**
   * Holds bt_login for the same reason.
   */
  private View view7f080061;

  /**
   * Searches the decor view, so every id in the activity's window can be found.
   */
  @UiThread
  public AdminLoginCodeActivity_ViewBinding(AdminLoginCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminLoginCodeActivity_ViewBinding(final AdminLoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so layout
    // mismatches fail at bind time.
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.et_admin = Utils.findRequiredViewAsType(source, R.id.et_admin, "field 'et_admin'", EditText.class);
    target.et_passwrod = Utils.findRequiredViewAsType(source, R.id.et_passwrod, "field 'et_passwrod'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'login'");
    view7f080061 = view;
    // Debounced so quick repeat taps on login do not open more dialogs or send duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminLoginCodeActivity target = this.target;
    // Nulling target first means a second unbind throws instead of acting on bindings that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.v_bar = null;
    target.et_admin = null;
    target.et_passwrod = null;

    // Removing the listeners drops their references to the activity, so the buttons cannot keep it
    // in memory.
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
  }
}
