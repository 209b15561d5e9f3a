package com.solrilix.you.module.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilix.you.R;

/**
 * A recommendation block: a title with a "more" link above a list; the views are bound from its
 * own layout.
 */
public class HomeRecommendModuleView extends LinearLayout {

    @BindView(R.id.module_title_view)
    TextView mTitleView;

    @BindView(R.id.module_list_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.module_look_more_view)
    TextView mLookMoreView;

    public HomeRecommendModuleView(Context context) {
        this(context, null);
    }

    public HomeRecommendModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.home_recommend_module_view, this);
        // Must follow inflate, since binding looks up ids among the inflated children.
        ButterKnife.bind(this);
    }
}
