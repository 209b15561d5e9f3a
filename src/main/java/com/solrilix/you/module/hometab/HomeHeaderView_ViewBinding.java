/*
 * Connects HomeHeaderView's banner field to its view in the inflated layout, and lets that
 * connection be cleared again.
 */
package com.solrilix.you.module.hometab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilix.you.R;
import com.mia.commons.widget.BannerView;

public class HomeHeaderView_ViewBinding implements Unbinder {
  private HomeHeaderView target;

  public HomeHeaderView_ViewBinding(HomeHeaderView target) {
    // With a single argument, the header view itself is the root searched for the banner.
    this(target, target);
  }

  public HomeHeaderView_ViewBinding(HomeHeaderView target, View source) {
    this.target = target;

    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
  }

  @Override
  public void unbind() {
    HomeHeaderView target = this.target;
    // A second unbind fails with IllegalStateException, because the first call clears the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
  }
}
