/*
 * Binds JihuomaActivity's five view fields by id and wires debounced clicks on the back, confirm
 * and hint views to back, queren and shouquantishi. Each clicked view is held in a private field
 * only so unbind can remove its listener. unbind clears the activity's fields and those listeners,
 * and it can be called only once.
 */
package com.quanoto.gjbd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class JihuomaActivity_ViewBinding implements Unbinder {
  private JihuomaActivity target;

  private View ibBackView;

  private View btQuerenView;

  private View tvShouquantishiView;

  public JihuomaActivity_ViewBinding(JihuomaActivity target) {
    // Uses the decor view as the search root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public JihuomaActivity_ViewBinding(final JihuomaActivity target, View source) {
    this.target = target;

    View view;
    target.et_jihuoma = Utils.findRequiredViewAsType(source, R.id.et_jihuoma, "field 'et_jihuoma'", EditText.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.iv_weixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
    target.tv_jiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tv_jiage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_queren, "method 'queren'");
    btQuerenView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a rapid double tap
    // on confirm reaches queren once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queren();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouquantishi, "method 'shouquantishi'");
    tvShouquantishiView = view;
    // Debouncing drops extra taps within the same frame, so only taps that get through count
    // toward the ten that shouquantishi needs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shouquantishi();
      }
    });
  }

  @Override
  public void unbind() {
    JihuomaActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_jihuoma = null;
    target.tv_middle = null;
    target.v_bar = null;
    target.iv_weixin = null;
    target.tv_jiage = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btQuerenView.setOnClickListener(null);
    btQuerenView = null;
    tvShouquantishiView.setOnClickListener(null);
    tvShouquantishiView = null;
  }
}
