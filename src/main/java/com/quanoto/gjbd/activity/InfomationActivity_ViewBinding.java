/*
 * Binds the information screen's views and click handlers onto an InfomationActivity, and undoes
 * the binding later. The constructor looks up five views by id and assigns them to the activity's
 * fields. It then attaches debounced click listeners that call back, addQQGroup, yonghuxieyi and
 * yinsizhengce on the activity. The four clicked views are kept in private fields so that unbind
 * can detach their listeners, and unbind may be called only once.
 */
package com.quanoto.gjbd.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class InfomationActivity_ViewBinding implements Unbinder {
  private InfomationActivity target;

  private View ibBackView;

  private View llQqgroupView;

  private View tvYonghuView;

  private View tvYinsiView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public InfomationActivity_ViewBinding(InfomationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfomationActivity_ViewBinding(final InfomationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // ib_back is both a field and a click target, so it is looked up once as a plain View, cast to
    // ImageButton for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'back'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.iv_qun = Utils.findRequiredViewAsType(source, R.id.iv_qun, "field 'iv_qun'", ImageView.class);
    target.ll_title_root = Utils.findRequiredView(source, R.id.ll_title_root, "field 'll_title_root'");
    // No activity field takes this view; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_qqgroup, "method 'addQQGroup'");
    llQqgroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addQQGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'yonghuxieyi'");
    tvYonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yonghuxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'yinsizhengce'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsizhengce();
      }
    });
  }

  @Override
  public void unbind() {
    InfomationActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of nulling fields and
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.ib_back = null;
    target.v_bar = null;
    target.iv_qun = null;
    target.ll_title_root = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    llQqgroupView.setOnClickListener(null);
    llQqgroupView = null;
    tvYonghuView.setOnClickListener(null);
    tvYonghuView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
  }
}
