/*
 * Builds a clickable video story row from an inflated layout: setData stores a story and fills the
 * cover, trimmed title, round author avatar, source and view count, and a tap opens the story in a
 * web page. setData hides the divider line while setContentBackgroundColor shows it, so whichever
 * is called later decides.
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

public class HomeNewVideoItemView extends LinearLayout implements View.OnClickListener {

    private HomeStoryInfo mItemInfo;
    private SimpleDraweeView mProductImageView;
    private TextView mProductNameView;
    private SimpleDraweeView mUserIconView;
    private TextView mLabelView;
    private TextView mUserNameView;
    private TextView mLookNumView;
    private View mLineView;

    private int mPaddingGap = UIUtils.dp2px(5);

    public HomeNewVideoItemView(Context context) {
        this(context, null);
    }

    public HomeNewVideoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNewVideoItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates the layout into this view itself, then makes the whole row respond to taps.
        inflate(context, R.layout.home_new_video_item_view, this);
        mProductImageView = findViewById(R.id.product_image_view);
        mProductNameView = findViewById(R.id.product_name_view);
        mUserIconView = findViewById(R.id.user_icon_view);
        mLabelView = findViewById(R.id.label_view);
        mUserNameView = findViewById(R.id.user_name_view);
        mLookNumView = findViewById(R.id.look_num_view);
        mLineView = findViewById(R.id.line_view);
        setOnClickListener(this);
    }

    /**
     * A null story is ignored and leaves the previous content in place.
     */
    public void setData(HomeStoryInfo productInfo) {
        if (productInfo == null) {
            return;
        }
        mItemInfo = productInfo;
        refreshProductView();
        mLineView.setVisibility(GONE);
    }

    /**
     * Sets the row background and shows the divider; calling setData afterwards hides it again.
     */
    public void setContentBackgroundColor(int color) {
        setBackgroundColor(color);
        mLineView.setVisibility(VISIBLE);
    }

    private void refreshProductView() {
        if (mItemInfo == null) {
            return;
        }

        // The same placeholder covers loading, a failed load and a null address.
        Glide.with(this).load(mItemInfo.title_pic1).placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .fallback(R.drawable.place_holder)
                .into(mProductImageView);

        mProductNameView.setText((mItemInfo.title == null ? "" : mItemInfo.title.trim()));

        // The avatar is cut to a circle; a failed or null address shows the default header
        // instead.
        Glide.with(this).load(mItemInfo.photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.place_holder)
                .error(R.drawable.default_header)
                .fallback(R.drawable.default_header)
                .into(mUserIconView);
        // The label is hidden for every video row.
        mLabelView.setVisibility(GONE);

        mUserNameView.setText(mItemInfo.source);
        mLookNumView.setText(mItemInfo.pv);
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing until a story is set. When the story has no url, the page address is
        // built from the story id instead.
        if (mItemInfo == null) {
            return;
        }
        if (mItemInfo.url == null) {
            UiNavigation.startWebViewActivity(getContext(), "http://video.example/mzshow?id=" + mItemInfo.id+ "&_form=web", true,  "视频详情");

        } else {
            UiNavigation.startWebViewActivity(getContext(),
                    mItemInfo.url
                    , true, "视频详情");
        }
    }
}
