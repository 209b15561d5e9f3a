/*
 * ButterKnife binder that finds banner_view in the source view, casts it to BannerView and stores
 * it in the target's mBannerView; unbind clears that field and drops the target reference.
 */
package com.solrilix.you.module.hometab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilix.you.R;
import com.mia.commons.widget.BannerView;

public class HomeVideoHeaderView_ViewBinding implements Unbinder {
    private HomeVideoHeaderView target;

    public HomeVideoHeaderView_ViewBinding(HomeVideoHeaderView target) {
        this(target, target);
    }

    public HomeVideoHeaderView_ViewBinding(HomeVideoHeaderView target, View source) {
        this.target = target;

        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    }

    @Override
    public void unbind() {
        HomeVideoHeaderView target = this.target;
        // A second unbind throws, because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerView = null;
    }
}
