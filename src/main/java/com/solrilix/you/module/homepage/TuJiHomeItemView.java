/*
 * Shows one TuJiHomeInfo as a tappable card. setData loads the info's image with rounded corners
 * into the image view and puts its title in the name view. A tap on the card opens the info's
 * mobile link in a web view. The info passed to setData is kept so onClick can read it, and taps
 * before any data arrives do nothing.
 */
package com.solrilix.you.module.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solrilix.you.R;
import com.solrilix.you.model.home.TuJiHomeInfo;
import com.solrilix.you.utils.UiNavigation;
import com.facebook.drawee.view.SimpleDraweeView;

public class TuJiHomeItemView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.image_view)
    SimpleDraweeView mImageView;

    @BindView(R.id.name_view)
    TextView mNameView;

    @BindView(R.id.desc_view)
    TextView mDescView;

    private TuJiHomeInfo mInfo;

    public TuJiHomeItemView(Context context) {
        this(context, null);
    }

    public TuJiHomeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TuJiHomeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.tu_ji_home_item_view, this);
        // Binding must follow inflate, because the fields are looked up among the children just
        // added.
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    public void setData(TuJiHomeInfo info) {
        if (info == null) {
            // A null info leaves the previous image, title and stored info in place.
            return;
        }
        mInfo = info;
        Glide.with(getContext())
                .load(mInfo.img_link)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(mImageView);
        mNameView.setText(mInfo.title);
    }

    @Override
    public void onClick(View view) {
        if (mInfo != null) {
            UiNavigation.startWebViewActivity(getContext(), mInfo.url_mobile);
        }
    }

}
