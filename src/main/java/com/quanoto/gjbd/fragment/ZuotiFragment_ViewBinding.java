/*
 * Binds ZuotiFragment's views from a root view and routes clicks on four option rows and tv_tijiao
 * to xuanxiang1 through xuanxiang4 and tijiao. The constructor looks up every view first, so a
 * missing id or a wrong type fails at once. unbind() then clears all fields and detaches each of
 * the five listeners. It may run only once; a second call throws IllegalStateException.
 */
package com.quanoto.gjbd.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

public class ZuotiFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as already released.
   */
  private ZuotiFragment target;

  /**
   * These five view fields hold the clicked views so unbind() can remove their listeners;
   * view2131231344 is the only one with no matching field on the fragment.
   */
  private View view2131231099;

  private View view2131231102;

  private View view2131231103;

  private View view2131231105;

  private View view2131231344;

  public ZuotiFragment_ViewBinding(final ZuotiFragment target, View source) {
    this.target = target;

    // Reused for each clicked view; each value is copied to its own view field before the variable
    // is reassigned.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_xuanxiangzimu1 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangzimu1, "field 'tv_xuanxiangzimu1'", TextView.class);
    target.tv_xuanxiangneirong1 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangneirong1, "field 'tv_xuanxiangneirong1'", TextView.class);
    target.tv_xuanxiangzimu2 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangzimu2, "field 'tv_xuanxiangzimu2'", TextView.class);
    target.tv_xuanxiangneirong2 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangneirong2, "field 'tv_xuanxiangneirong2'", TextView.class);
    target.tv_xuanxiangzimu3 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangzimu3, "field 'tv_xuanxiangzimu3'", TextView.class);
    target.tv_xuanxiangneirong3 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangneirong3, "field 'tv_xuanxiangneirong3'", TextView.class);
    target.tv_xuanxiangzimu4 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangzimu4, "field 'tv_xuanxiangzimu4'", TextView.class);
    target.tv_xuanxiangneirong4 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangneirong4, "field 'tv_xuanxiangneirong4'", TextView.class);
    target.tv_zhengquedaan = Utils.findRequiredViewAsType(source, R.id.tv_zhengquedaan, "field 'tv_zhengquedaan'", TextView.class);
    target.tv_wodedaan = Utils.findRequiredViewAsType(source, R.id.tv_wodedaan, "field 'tv_wodedaan'", TextView.class);
    target.ll_daan = Utils.findRequiredViewAsType(source, R.id.ll_daan, "field 'll_daan'", LinearLayout.class);
    target.tv_jiexi = Utils.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tv_jiexi'", TextView.class);
    target.tv_leixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
    target.tv_shijuan = Utils.findRequiredViewAsType(source, R.id.tv_shijuan, "field 'tv_shijuan'", TextView.class);
    // Option rows are both fields and click targets. findRequiredView gets the raw View, castView
    // checks that it is a RelativeLayout, and the same View then gets the listener. The
    // description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_xuanxiang1, "field 'rl_xuanxiang1' and method 'xuanxiang1'");
    target.rl_xuanxiang1 = Utils.castView(view, R.id.rl_xuanxiang1, "field 'rl_xuanxiang1'", RelativeLayout.class);
    view2131231099 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast double
    // tap reaches xuanxiang1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanxiang1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xuanxiang2, "field 'rl_xuanxiang2' and method 'xuanxiang2'");
    target.rl_xuanxiang2 = Utils.castView(view, R.id.rl_xuanxiang2, "field 'rl_xuanxiang2'", RelativeLayout.class);
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanxiang2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xuanxiang3, "field 'rl_xuanxiang3' and method 'xuanxiang3'");
    target.rl_xuanxiang3 = Utils.castView(view, R.id.rl_xuanxiang3, "field 'rl_xuanxiang3'", RelativeLayout.class);
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanxiang3();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xuanxiang4, "field 'rl_xuanxiang4' and method 'xuanxiang4'");
    target.rl_xuanxiang4 = Utils.castView(view, R.id.rl_xuanxiang4, "field 'rl_xuanxiang4'", RelativeLayout.class);
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanxiang4();
      }
    });
    // tv_tijiao is looked up only for its click, so it is neither cast nor stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "method 'tijiao'");
    view2131231344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tijiao();
      }
    });
  }

  @Override
  public void unbind() {
    ZuotiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind() call fail the check
    // above.
    this.target = null;

    // Clearing the fragment's fields drops its references to views of the released layout.
    target.tv_title = null;
    target.tv_xuanxiangzimu1 = null;
    target.tv_xuanxiangneirong1 = null;
    target.tv_xuanxiangzimu2 = null;
    target.tv_xuanxiangneirong2 = null;
    target.tv_xuanxiangzimu3 = null;
    target.tv_xuanxiangneirong3 = null;
    target.tv_xuanxiangzimu4 = null;
    target.tv_xuanxiangneirong4 = null;
    target.tv_zhengquedaan = null;
    target.tv_wodedaan = null;
    target.ll_daan = null;
    target.tv_jiexi = null;
    target.tv_leixing = null;
    target.tv_shijuan = null;
    target.rl_xuanxiang1 = null;
    target.rl_xuanxiang2 = null;
    target.rl_xuanxiang3 = null;
    target.rl_xuanxiang4 = null;

    // Removing the listeners drops each anonymous listener's captured reference to the fragment.
    // All five stored views are non-null here because the constructor sets every one of them.
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
  }
}
