/*
 * Binds one HomeItemInfo to a card with a product picture, a trimmed title, a circle-cropped
 * avatar, a label and a user name, and opens a web page for the item when the card is tapped.
 * setData stores the item and redraws the card, and onClick reads that same stored item, so a tap
 * before any setData does nothing.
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
import com.solrilix.you.model.home.HomeItemInfo;
import com.solrilix.you.utils.UiNavigation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mia.commons.utils.UIUtils;

public class HomeTabItemView extends LinearLayout implements View.OnClickListener {
    private SimpleDraweeView mProductImageView;
    private TextView mProductNameView, mLabelView, mUserNameView;
    private SimpleDraweeView mUserIconView;

    private HomeItemInfo mItemInfo;

    private int mPaddingGap = UIUtils.dp2px(5);

    public HomeTabItemView(Context context) {
        this(context, null);
    }

    public HomeTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view itself and caches the child views once, so the refresh
     * path does no lookups; the whole card is its own click listener.
     */
    public HomeTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.home_tab_item_view, this);

        mProductImageView = findViewById(R.id.product_image_view);
        mProductNameView = findViewById(R.id.product_name_view);
        mUserIconView = findViewById(R.id.user_icon_view);
        mLabelView = findViewById(R.id.label_view);
        mUserNameView = findViewById(R.id.user_name_view);
        setOnClickListener(this);
    }

    /**
     * A null item is ignored, so the previously shown item and views stay as they were.
     */
    public void setData(HomeItemInfo info) {
        if (info == null) {
            return;
        }

        mItemInfo = info;
        refreshProductView();
    }

    private void refreshProductView() {
        if (mItemInfo == null) {
            return;
        }

        // Glide shows the placeholder while loading, when loading fails, and as the fallback when
        // image is null, so the picture slot always has something in it.
        Glide.with(this)
                .load(mItemInfo.image)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .fallback(R.drawable.place_holder)
                .into(mProductImageView);

        // Surrounding whitespace is trimmed from the title, and a null title is shown as empty
        // text.
        mProductNameView.setText(mItemInfo.title == null ? "" : mItemInfo.title.trim());

        Glide.with(this)
                .load(mItemInfo.head_image)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .fallback(R.drawable.place_holder)
                .into(mUserIconView);
        mLabelView.setText(mItemInfo.label);
        mUserNameView.setText(mItemInfo.user_name);
    }

    @Override
    public void onClick(View v) {
        // No page is opened without an item or when its ids value is empty.
        if (mItemInfo == null || TextUtils.isEmpty(mItemInfo.ids)) {
            return;
        }

        // The ids value becomes the id query parameter after a fixed share-page address, followed
        // by a fixed channel value; for ids "42" the address ends in "id=42&channel_id=7".
        String url = "http://privacy.mms.app.example/share/image/index.html#/?id=" + mItemInfo.ids + "&channel_id=7";
        UiNavigation.startWebViewActivity(getContext(), url, false);
    }
}
