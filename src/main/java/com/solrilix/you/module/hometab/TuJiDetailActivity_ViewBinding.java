/*
 * Assigns the seven view fields of TuJiDetailActivity from a view tree and clears them again on
 * unbind. The one-argument constructor searches the activity's whole decor view, so it only finds
 * the views after the content view is set. Each lookup is required: a missing id or a wrong view
 * type makes construction fail, and the message names the field.
 */
package com.solrilix.you.module.hometab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilix.you.R;
import com.solrilix.you.uiwidget.MYPageLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;

public class TuJiDetailActivity_ViewBinding implements Unbinder {
  private TuJiDetailActivity target;

  public TuJiDetailActivity_ViewBinding(TuJiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuJiDetailActivity_ViewBinding(TuJiDetailActivity target, View source) {
    this.target = target;

    target.mPageViewLoading = Utils.findRequiredViewAsType(source, R.id.tuji_page_view_loading, "field 'mPageViewLoading'", MYPageLoadingView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", SimpleDraweeView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mZuoBiaoView = Utils.findRequiredViewAsType(source, R.id.zuo_biao, "field 'mZuoBiaoView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'mAddressView'", TextView.class);
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'mDescView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'mTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    TuJiDetailActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they must not be used
    // after unbinding.
    target.mPageViewLoading = null;
    target.mImageView = null;
    target.mContentLayout = null;
    target.mZuoBiaoView = null;
    target.mAddressView = null;
    target.mDescView = null;
    target.mTimeView = null;
  }
}
