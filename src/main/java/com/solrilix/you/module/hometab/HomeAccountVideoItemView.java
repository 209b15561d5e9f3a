/*
 * Card view for one home-feed video story. The constructor inflates the layout and caches the
 * child views. setData stores a HomeStoryInfo and pushes its fields into those views. A click
 * anywhere on the card opens a web page for the stored story, and onClick returns early until
 * setData has stored an item.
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

public class HomeAccountVideoItemView extends LinearLayout implements View.OnClickListener {

    private SimpleDraweeView mProductImageView;
    private TextView mProductNameView;
    private SimpleDraweeView mUserIconView;
    private TextView mLabelView;
    private TextView mUserNameView;
    private TextView mZanView;
    private TextView mLookNumView;

    /**
     * Item last accepted by setData. It stays null until a non-null item arrives, and both
     * refreshProductView and onClick read it.
     */
    private HomeStoryInfo mItemInfo;
    private int mPaddingGap = UIUtils.dp2px(5);

    public HomeAccountVideoItemView(Context context) {
        this(context, null);
    }

    public HomeAccountVideoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeAccountVideoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.home_account_video_item_view, this);
        mProductImageView = findViewById(R.id.product_image_view);
        mProductNameView = findViewById(R.id.product_name_view);
        mUserIconView = findViewById(R.id.user_icon_view);
        mLabelView = findViewById(R.id.label_view);
        mUserNameView = findViewById(R.id.user_name_view);
        mZanView = findViewById(R.id.zan_view);
        mLookNumView = findViewById(R.id.look_num_view);
        // The card itself listens for clicks, not a child view, so a tap anywhere on it reaches
        // onClick.
        setOnClickListener(this);
    }


    /**
     * A null argument is ignored, so the previously shown item and its click target stay in place.
     */
    public void setData(HomeStoryInfo info) {
        if (info == null) {
            return;
        }
        mItemInfo = info;
        refreshProductView();
    }

    public void setContentBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    private void refreshProductView() {
        if (mItemInfo == null) {
            return;
        }
        Glide.with(this)
                .load(mItemInfo.title_pic1)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .fallback(R.drawable.place_holder)
                .into(mProductImageView);
        // A null title shows as empty text; otherwise leading and trailing whitespace is trimmed.
        mProductNameView.setText(mItemInfo.title == null ? "" : mItemInfo.title.trim());
        // The avatar is cropped to a circle. Unlike the cover image, it falls back to the default
        // header drawable when the photo is null or fails to load.
        Glide.with(this)
                .load(mItemInfo.photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.default_header)
                .fallback(R.drawable.default_header)
                .into(mUserIconView);
        mLabelView.setText(mItemInfo.columnName);
        // The column label is hidden when columnName is null or empty, so no blank tag is left in
        // the layout.
        mLabelView.setVisibility(TextUtils.isEmpty(mItemInfo.columnName)?GONE:VISIBLE);
        mUserNameView.setText(mItemInfo.source);
        mZanView.setText(mItemInfo.like_count);
        mLookNumView.setText(mItemInfo.pv);
    }


    @Override
    public void onClick(View v) {
        if (mItemInfo == null) {
            return;
        }
        // Only null is tested here, so an empty url string still takes this branch. When url is
        // null, the item id is appended to a fixed page address instead. Both branches pass the
        // same fixed page title.
        if (mItemInfo.url!=null) {
            UiNavigation.startWebViewActivity(getContext(), mItemInfo.url, true,"视频详情");
        }else {
            UiNavigation.startWebViewActivity(getContext(), "http://video.example/show?id="+mItemInfo.id+"&_form=web", true,"视频详情");
        }
    }
}
