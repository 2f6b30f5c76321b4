/*
 * Connects ImageShowActivity to its views: iv_image goes into the activity's field, and a click on
 * tv_back calls back(). unbind() clears both and throws if it is called again. The one-argument
 * constructor binds against the window's decor view.
 */
package com.quanoto.gjbd.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.gjbd.R;

/**
 * Binds the image view and the back click.
 */
public class ImageShowActivity_ViewBinding implements Unbinder {
  private ImageShowActivity target;

  private View view7f0801f6;

  @UiThread
  public ImageShowActivity_ViewBinding(ImageShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
    this.target = target;

    View view;
    // If iv_image is missing, or is not an ImageView, this throws at bind time.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    view7f0801f6 = view;
    // Repeat taps in quick succession are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;

    // Clearing the listener drops its reference to the activity.
    view7f0801f6.setOnClickListener(null);
    view7f0801f6 = null;
  }
}
