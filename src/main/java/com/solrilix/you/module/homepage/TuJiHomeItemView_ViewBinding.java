/*
 * Finds the image, name and description views of a TuJiHomeItemView by id and assigns them to its
 * fields, as ButterKnife.bind in that view requests. unbind nulls the same three fields and
 * forgets the target, so a second call throws IllegalStateException.
 */
package com.solrilix.you.module.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilix.you.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TuJiHomeItemView_ViewBinding implements Unbinder {
  private TuJiHomeItemView target;

  public TuJiHomeItemView_ViewBinding(TuJiHomeItemView target) {
    this(target, target);
  }

  public TuJiHomeItemView_ViewBinding(TuJiHomeItemView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at once, naming the field in the message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", SimpleDraweeView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'mNameView'", TextView.class);
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'mDescView'", TextView.class);
  }

  @Override
  public void unbind() {
    TuJiHomeItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mNameView = null;
    target.mDescView = null;
  }
}
