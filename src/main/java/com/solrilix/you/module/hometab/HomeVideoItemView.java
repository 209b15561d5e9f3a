/*
 * Binds one HomeStoryInfo to a video card: a cover picture, a trimmed title, a circle-cropped
 * avatar, a source name, a like count and a view count, with the label always hidden. setData
 * stores the story and redraws it, setContentBackgroundColor recolours the card and shows the
 * divider line, and onClick opens the stored story's page in a web view. Because setData hides the
 * divider, setContentBackgroundColor has to be called after it for the line to stay visible.
 */
package com.solrilix.you.module.hometab;

import android.content.Context;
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

public class HomeVideoItemView extends LinearLayout implements View.OnClickListener {
    private SimpleDraweeView mProductImageView;
    private TextView mProductNameView, mLabelView, mUserNameView, mZanView, mLookNumView;
    private SimpleDraweeView mUserIconView;

    private HomeStoryInfo mItemInfo;
    private View mLineView;

    private int mPaddingGap = UIUtils.dp2px(5);

    public HomeVideoItemView(Context context) {
        this(context, null);
    }

    public HomeVideoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Caches each child view once after inflating, including the counters and the divider, and
     * makes the whole card clickable.
     */
    public HomeVideoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.home_video_item_view, this);

        mProductImageView = findViewById(R.id.product_image_view);
        mProductNameView = findViewById(R.id.product_name_view);
        mUserIconView = findViewById(R.id.user_icon_view);
        mLabelView = findViewById(R.id.label_view);
        mUserNameView = findViewById(R.id.user_name_view);

        mZanView = findViewById(R.id.zan_view);
        mLookNumView = findViewById(R.id.look_num_view);
        mLineView = findViewById(R.id.line_view);
        setOnClickListener(this);
    }

    /**
     * A null story is ignored, so the card keeps its previous content.
     */
    public void setData(HomeStoryInfo info) {
        if (info == null) {
            return;
        }

        mItemInfo = info;
        refreshProductView();
        // The divider starts hidden for each new story; only setContentBackgroundColor shows it.
        mLineView.setVisibility(GONE);
    }

    public void setContentBackgroundColor(int color) {
        setBackgroundColor(color);
        mLineView.setVisibility(VISIBLE);
    }

    private void refreshProductView() {
        if (mItemInfo == null) {
            return;
        }

        // The placeholder covers loading, a failed load and a null title_pic1.
        Glide.with(this)
                .load(mItemInfo.title_pic1)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .fallback(R.drawable.place_holder)
                .into(mProductImageView);

        mProductNameView.setText(mItemInfo.title == null ? "" : mItemInfo.title.trim());

        // Unlike the cover, a failed or missing avatar falls back to default_header instead of the
        // placeholder.
        Glide.with(this)
                .load(mItemInfo.photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.default_header)
                .fallback(R.drawable.default_header)
                .into(mUserIconView);
        // The label slot is never used for stories; the source name goes into the user name slot
        // instead.
        mLabelView.setVisibility(GONE);

        mUserNameView.setText(mItemInfo.source);
        mZanView.setText(mItemInfo.like_count);
        mLookNumView.setText(mItemInfo.pv);
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until a story is set. When the story has no url of its own, the page is
        // addressed by its id.
        if (mItemInfo == null) {
            return;
        }
        if(mItemInfo.url == null) {
            UiNavigation.startWebViewActivity(getContext(), "http://video.app.example/mzshow?id=" + mItemInfo.id + "&_form=web", true, "视频详情");
        } else {
            // Both branches pass the same fixed page title and flag, so the two cases differ only
            // in the address.
            UiNavigation.startWebViewActivity(getContext(), mItemInfo.url, true, "视频详情");
        }

    }
}
