/*
 * Spaces the product and tab cards of a staggered grid into two columns, and leaves every other
 * item view without offsets.
 */
package com.solrilix.you.module.hometab;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mia.commons.utils.UIUtils;

public class HomeListDecoration extends RecyclerView.ItemDecoration {
    private int middle = UIUtils.dp2px(12);
    private int halfMiddle = UIUtils.dp2px(3);

    public HomeListDecoration(Context context) {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes the list uses a StaggeredGridLayoutManager; other layout params would
        // make it throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        if (view instanceof HomeProductItemView || view instanceof HomeTabItemView) {
            outRect.top = halfMiddle * 2;
            // An even span index (left column) gets 12 dp outside and 3 dp inside, and an odd
            // index mirrors that, so the columns sit 6 dp apart. Each card also gets 6 dp above.
            if ((params.getSpanIndex() % 2) == 0) {
                outRect.left = middle;
                outRect.right = halfMiddle;
            } else {
                outRect.left = halfMiddle;
                outRect.right = middle;
            }
        }
    }
}
