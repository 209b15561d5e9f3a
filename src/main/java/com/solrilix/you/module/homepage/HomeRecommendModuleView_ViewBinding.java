/*
 * Looks up the title, list and look-more views of a HomeRecommendModuleView by id, stores them in
 * its fields, and clears them again on unbind. The one-argument constructor searches the target's
 * own view tree, while the second lets the search start from another root.
 */
package com.solrilix.you.module.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilix.you.R;

public class HomeRecommendModuleView_ViewBinding implements Unbinder {
  private HomeRecommendModuleView target;

  public HomeRecommendModuleView_ViewBinding(HomeRecommendModuleView target) {
    this(target, target);
  }

  public HomeRecommendModuleView_ViewBinding(HomeRecommendModuleView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout and these
    // fields must stay in step.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.module_title_view, "field 'mTitleView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.module_list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLookMoreView = Utils.findRequiredViewAsType(source, R.id.module_look_more_view, "field 'mLookMoreView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendModuleView target = this.target;
    // Unbind runs once; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mLookMoreView = null;
  }
}
