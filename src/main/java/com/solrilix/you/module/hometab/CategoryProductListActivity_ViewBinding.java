/*
 * ButterKnife binder for CategoryProductListActivity. It fills the loading view and the recycler
 * view fields from the activity's layout, and unbind sets them back to null.
 */
package com.solrilix.you.module.hometab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilix.you.R;
import com.solrilix.you.uiwidget.MYPageLoadingView;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;

public class CategoryProductListActivity_ViewBinding implements Unbinder {
    private CategoryProductListActivity target;

    public CategoryProductListActivity_ViewBinding(CategoryProductListActivity target) {
        // An activity uses its window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public CategoryProductListActivity_ViewBinding(CategoryProductListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.product_page_loading_view, "field 'mPageLoadingView'", MYPageLoadingView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_recycler_view, "field 'mRecyclerView'", PullToRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        CategoryProductListActivity target = this.target;
        // Unbinding a second time throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPageLoadingView = null;
        target.mRecyclerView = null;
    }
}
