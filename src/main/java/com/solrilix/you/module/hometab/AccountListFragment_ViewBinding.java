/*
 * Binds the loading view and pull-to-refresh list of an AccountListFragment from a given root by
 * id, and nulls them on unbind. There is no one-argument constructor, so the root must always be
 * passed; the fragment's findViews looks the same views up again.
 */
package com.solrilix.you.module.hometab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilix.you.R;
import com.solrilix.you.uiwidget.MYPageLoadingView;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;

public class AccountListFragment_ViewBinding implements Unbinder {
  private AccountListFragment target;

  public AccountListFragment_ViewBinding(AccountListFragment target, View source) {
    this.target = target;

    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.home_page_loading_view, "field 'mPageLoadingView'", MYPageLoadingView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target first makes a second unbind throw.
    this.target = null;

    target.mPageLoadingView = null;
    target.mRecyclerView = null;
  }
}
