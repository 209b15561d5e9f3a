/*
 * Looks up the image, address and time views of TuJiImageActivity, by default in its decor view,
 * and clears them on unbind. Any missing or mistyped view makes the constructor fail.
 */
package com.solrilix.you.module.hometab;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilix.you.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TuJiImageActivity_ViewBinding implements Unbinder {
  private TuJiImageActivity target;

  public TuJiImageActivity_ViewBinding(TuJiImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuJiImageActivity_ViewBinding(TuJiImageActivity target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", SimpleDraweeView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'mAddressView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'mTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    TuJiImageActivity target = this.target;
    // Unbinding twice throws, because the first call resets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mAddressView = null;
    target.mTimeView = null;
  }
}
