/*
 * Assigns the title text view of a TuJiHomeTitleView by id at construction and clears it on
 * unbind. The one-argument constructor searches the target's own view tree.
 */
package com.solrilix.you.module.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilix.you.R;

public class TuJiHomeTitleView_ViewBinding implements Unbinder {
  private TuJiHomeTitleView target;

  public TuJiHomeTitleView_ViewBinding(TuJiHomeTitleView target) {
    this(target, target);
  }

  public TuJiHomeTitleView_ViewBinding(TuJiHomeTitleView target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    TuJiHomeTitleView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
  }
}
