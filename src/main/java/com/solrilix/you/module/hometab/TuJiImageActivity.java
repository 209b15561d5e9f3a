/*
 * Shows one image with its location and creation time, using only the TuJiImageInfo passed as the
 * "ImageInfo" intent extra and making no network request. onCreate binds the views, styles the
 * title bar and then copies the extra's fields into the views.
 */
package com.solrilix.you.module.hometab;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solrilix.you.R;
import com.solrilix.you.model.home.TuJiImageInfo;
import com.solrilix.you.module.base.BaseActivity;
import com.solrilix.you.utils.StatusBarCompat;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TuJiImageActivity extends BaseActivity {

    @BindView(R.id.image_view)
    SimpleDraweeView mImageView;
    @BindView(R.id.address_view)
    TextView mAddressView;
    @BindView(R.id.time_view)
    TextView mTimeView;
    private TuJiImageInfo mImageInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_ji_image);
        StatusBarCompat.adjustTopNavigationHeight(this, mHeader);
        // Binding must follow setContentView and come before initData, which writes into the bound
        // views.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    private void initData() {
        mImageInfo = (TuJiImageInfo) getIntent().getSerializableExtra("ImageInfo");
        // Without the extra, the views keep whatever the layout shows.
        if(mImageInfo != null){
            Glide.with(this).load(mImageInfo.path)
                    .centerCrop().placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .fallback(R.drawable.place_holder)
                    .into(mImageView);
            mAddressView.setText(mImageInfo.location);
            // An unparsable create_time formats as an empty string, so only the suffix, with its
            // leading space, remains.
            String time = formatMilliSeconds(mImageInfo.create_time) + " 发布";
            mTimeView.setText(time);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        mHeader.getTitleTextView().setText("实景详情");
        mHeader.switchToWhiteStyle();
        mHeader.getWholeView().setBackgroundResource(R.color.app_color);
        mHeader.getTitleTextView().setTextColor(Color.WHITE);
    }

    @Override
    public int preferredStatusBarStyle() {
        return StatusBarCompat.STYLE_TRANSLUCENT;
    }


    /**
     * Turns an epoch-milliseconds string into "yyyy-MM-dd HH:mm:ss" text in the default zone, and
     * returns an empty string on any exception. For example, "1000" under UTC gives 1970-01-01
     * 00:00:01.
     */
    private static String formatMilliSeconds(String timesp) {
        try {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdr.format(new Date(Long.parseLong(timesp)));
        } catch (Exception e) {
            return "";
        }
    }

}
