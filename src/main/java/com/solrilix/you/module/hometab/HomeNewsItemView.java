/*
 * Builds a clickable news story row that switches between a single-image layout and a three-image
 * layout. setData stores the story and refreshProductView fills the chosen mode, then the avatar,
 * trimmed title, source, view count and time. A tap opens the story's target url in a web page
 * when it has one.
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

public class HomeNewsItemView extends LinearLayout implements View.OnClickListener {

    private SimpleDraweeView mImageView;
    /**
     * Thumbnails for the three-image mode, one per slot.
     */
    private SimpleDraweeView[] mImages = new SimpleDraweeView[3];
    private TextView mTitleView;
    private TextView mCollectionView;
    private TextView mSourceView;
    private TextView mTimeView;
    private View mMoreImageView;
    private SimpleDraweeView mUserIconView;

    private HomeStoryInfo mProductInfo;
    private View mImageLayout;
    private View mBottomView;

    private int mPaddingGap = UIUtils.dp2px(5);

    public HomeNewsItemView(Context context) {
        this(context, null);
    }

    public HomeNewsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNewsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.news_item_view, this);
        mImageLayout = findViewById(R.id.image_layout);

        mImageView = findViewById(R.id.image_view);
        mTitleView = findViewById(R.id.title_view);
        mCollectionView = findViewById(R.id.collection_view);
        mSourceView = findViewById(R.id.source_view);
        mTimeView = findViewById(R.id.time_view);

        mMoreImageView = findViewById(R.id.more_image_view);
        mBottomView = findViewById(R.id.bottom_view);
        mUserIconView = findViewById(R.id.user_icon_view);

        for (int i = 0; i < mImages.length; i++) {
            // Each slot's id is looked up from the name "image_view_" plus its index, 0 to 2.
            mImages[i] = findViewById(UIUtils.getIdByName("image_view_" + i));
        }
        setOnClickListener(this);
    }

    public void setData(HomeStoryInfo productInfo) {
        // A null story is ignored and the row keeps showing what it had.
        if (productInfo == null) {
            return;
        }
        mProductInfo = productInfo;
        refreshProductView();
    }

    private void refreshProductView() {
        if (mProductInfo == null) {
            return;
        }

        // Both branches set padding, title line count and both visibilities, so a row reused for
        // the other mode does not keep the earlier layout.
        if (mProductInfo.isMoreImage()) {
            mBottomView.setPadding(0, UIUtils.dp2px(8.0f), 0, 0);
            mTitleView.setMaxLines(1);
            mImageLayout.setVisibility(GONE);
            mMoreImageView.setVisibility(VISIBLE);

            for (int i = 0; i < mImages.length; i++) {
                // Slot i loads imgs entry i, so entries 0 to 2 are read whenever isMoreImage() is
                // true.
                Glide.with(this).load(mProductInfo.imgs.get(i)).placeholder(R.drawable.place_holder)
                        .error(R.drawable.place_holder)
                        .fallback(R.drawable.place_holder)
                        .into(mImages[i]);
            }
        } else {
            mBottomView.setPadding(0, UIUtils.dp2px(18.0f), 0, 0);
            mTitleView.setMaxLines(2);
            mImageLayout.setVisibility(VISIBLE);
            mMoreImageView.setVisibility(GONE);

            Glide.with(this).load(mProductInfo.title_pic1).placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .fallback(R.drawable.place_holder)
                    .into(mImageView);
        }

        // Both modes share the circle-cropped avatar, with the default header on a failed or null
        // address.
        Glide.with(this).load(mProductInfo.photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.place_holder)
                .error(R.drawable.default_header)
                .fallback(R.drawable.default_header)
                .into(mUserIconView);

        mTitleView.setText((mProductInfo.title == null ? "" : mProductInfo.title.trim()));
        mSourceView.setText(mProductInfo.source);
        mCollectionView.setText(mProductInfo.pv);
        mTimeView.setText(mProductInfo.getTime());
    }

    @Override
    public void onClick(View view) {
        // Rows without a target url do nothing when tapped.
        if (mProductInfo != null && !TextUtils.isEmpty(mProductInfo.getTargetUrl())) {
            UiNavigation.startWebViewActivity(getContext(), mProductInfo.getTargetUrl(), false);
        }
    }
}
