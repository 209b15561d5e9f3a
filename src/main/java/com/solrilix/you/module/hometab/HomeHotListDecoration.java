/*
 * Item decoration that puts a 10 dp gap above every item in a RecyclerView and adds no side or
 * bottom offsets. The pixel value is converted once per instance.
 */
package com.solrilix.you.module.hometab;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mia.commons.utils.UIUtils;

public class HomeHotListDecoration extends RecyclerView.ItemDecoration {
    private int middle = UIUtils.dp2px(10);

    public HomeHotListDecoration(Context context) {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top=middle;
    }
}
