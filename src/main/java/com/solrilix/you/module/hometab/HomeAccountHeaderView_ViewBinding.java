/*
 * ButterKnife binder for HomeAccountHeaderView. It fills only the banner view field, and unbind
 * clears it.
 */
package com.solrilix.you.module.hometab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilix.you.R;
import com.mia.commons.widget.BannerView;

public class HomeAccountHeaderView_ViewBinding implements Unbinder {
    private HomeAccountHeaderView target;

    public HomeAccountHeaderView_ViewBinding(HomeAccountHeaderView target) {
        // For a custom view, the view itself is the root searched for the banner id.
        this(target, target);
    }

    public HomeAccountHeaderView_ViewBinding(HomeAccountHeaderView target, View source) {
        this.target = target;

        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    }

    @Override
    public void unbind() {
        HomeAccountHeaderView target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerView = null;
    }
}
