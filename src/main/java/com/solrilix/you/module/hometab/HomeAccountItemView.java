/*
 * Card for one story item: a product image and title, the author's round avatar and name, an
 * optional column label and a pv count. setData stores the item and fills every view from it, and
 * tapping anywhere on the card opens the item's url in the web view screen.
 */
package com.solrilix.you.module.hometab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solrilix.you.R;
import com.solrilix.you.model.HomeStoryInfo;
import com.solrilix.you.utils.UiNavigation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mia.commons.utils.UIUtils;

public class HomeAccountItemView extends LinearLayout implements View.OnClickListener {

    private SimpleDraweeView mProductImageView;
    private TextView mProductNameView;
    private SimpleDraweeView mUserIconView;
    private TextView mUserNameView;
    private TextView mZanView;

    private int mPaddingGap = UIUtils.dp2px(5);
    private HomeStoryInfo mItemInfo;
    private TextView mLabelView;

    /**
     * The other constructors delegate here, and the instance initializer below runs right after
     * this super call, so the views are found by the time any constructor returns.
     */
    public HomeAccountItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeAccountItemView(Context context) {
        this(context, null);
    }

    public HomeAccountItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    {
        // Inflates the layout into this view, caches the child views and makes the whole card
        // clickable.
        inflate(getContext(), R.layout.home_account_item_view, this);
        mProductImageView = findViewById(R.id.product_image_view);
        mProductNameView = findViewById(R.id.product_name_view);
        mUserIconView = findViewById(R.id.user_icon_view);
        mLabelView = findViewById(R.id.label_view);
        mUserNameView = findViewById(R.id.user_name_view);
        mZanView = findViewById(R.id.zan_view);

        setOnClickListener(this);
    }

    /**
     * A null item is ignored, so the card keeps its previous content and click target.
     */
    public void setData(HomeStoryInfo info) {
        if (info == null) return;
        mItemInfo = info;
        refreshProductView();
    }

    private void refreshProductView() {
        if (mItemInfo == null) return;
        Glide.with(this)
                .load(mItemInfo.title_pic1)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .fallback(R.drawable.place_holder)
                .into(mProductImageView);
        mProductNameView.setText(mItemInfo.title == null ? "" : mItemInfo.title.trim());

        // The avatar is cropped to a circle. The placeholder shows while it loads, and
        // default_header shows when photo is null or the load fails.
        Glide.with(this)
                .load(mItemInfo.photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.default_header)
                .fallback(R.drawable.default_header)
                .into(mUserIconView);

        mLabelView.setText(mItemInfo.columnName);
        // The label is hidden when columnName is null or empty.
        mLabelView.setVisibility(TextUtils.isEmpty(mItemInfo.columnName) ? View.GONE : View
                .VISIBLE);
        mUserNameView.setText(mItemInfo.source);
        mZanView.setText(mItemInfo.pv);
    }

    /**
     * A tap does nothing until an item with a non-null url has been set.
     */
    @Override public void onClick(View v) {
        if (mItemInfo != null && mItemInfo.url != null)
            UiNavigation.startWebViewActivity(getContext(), mItemInfo.url, false);
    }
}
