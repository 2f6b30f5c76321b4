/*
 * Wires MineFragment to its layout. The constructor looks up three views into the fragment's
 * fields and attaches a debouncing click listener to five views, each forwarding to one fragment
 * method. The five clickable views are kept in fields so unbind can detach their listeners and
 * drop the references. unbind nulls target first, so calling it twice throws
 * IllegalStateException.
 */
package com.quanoto.gjbd.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the four view fields
   * below.
   */
  private View rlShoucangView;

  private View rlKefuView;

  private View rlYijianfankuiView;

  private View tvShezhiView;

  private View rlHuiyuanView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.iv_headimage = Utils.findRequiredViewAsType(source, R.id.iv_headimage, "field 'iv_headimage'", ImageView.class);
    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", TextView.class);
    // One local is reused for each clickable view and copied into its field before its listener is
    // attached.
    View view;
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.rl_shoucang, "method 'shoucang'");
    rlShoucangView = view;
    // DebouncingOnClickListener is ButterKnife's guard against rapid repeated clicks; doClick runs
    // only for clicks it lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoucang();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "method 'aboutus'");
    rlKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutus();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yijianfankui, "method 'yijianfankui'");
    rlYijianfankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yijianfankui();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shezhi, "method 'shezhi'");
    tvShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shezhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huiyuan, "method 'huiyuan'");
    rlHuiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huiyuan();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_username = null;
    target.iv_headimage = null;
    target.tv_banben = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // calling into the fragment after unbinding.
    rlShoucangView.setOnClickListener(null);
    rlShoucangView = null;
    rlKefuView.setOnClickListener(null);
    rlKefuView = null;
    rlYijianfankuiView.setOnClickListener(null);
    rlYijianfankuiView = null;
    tvShezhiView.setOnClickListener(null);
    tvShezhiView = null;
    rlHuiyuanView.setOnClickListener(null);
    rlHuiyuanView = null;
  }
}
