/*
 * Builds the top of the home video screen: an auto-playing, looping banner of HomeFocusInfo items,
 * up to four activity image tiles, and four fixed entries that either show a toast or open a fixed
 * web page. refreshHeaderData fills mBanners, which both the banner's item adapter and its click
 * handler index by position, so the URL list handed to the banner must keep the same order as
 * mBanners. Each activity tile keeps its HomeActivityListInfo in its view tag, and the shared
 * onClick reads it back from there.
 */
package com.solrilix.you.module.hometab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solrilix.you.R;
import com.solrilix.you.model.HomeFocusInfo;
import com.solrilix.you.model.home.HomeActivityListInfo;
import com.solrilix.you.utils.MYUtils;
import com.solrilix.you.utils.UiNavigation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mia.commons.utils.UIUtils;
import com.mia.commons.widget.BannerView;

import java.util.ArrayList;
import java.util.Collections;

public class HomeVideoHeaderView extends FrameLayout implements BannerView.OnItemClickListener, View.OnClickListener {

    /**
     * Filled by ButterKnife.bind through HomeVideoHeaderView_ViewBinding, and null until the
     * constructor has bound it.
     */
    @BindView(R.id.banner_view)
    BannerView mBannerView;
    private SimpleDraweeView[] mImages;

    private ArrayList<HomeFocusInfo> mBanners;


    public HomeVideoHeaderView(Context context) {
        this(context, null);
    }

    public HomeVideoHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeVideoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.home_video_headre_view, this);
        ButterKnife.bind(this);

        // Four tiles, image_0 to image_3, are looked up by resource name; they start hidden and
        // share this view's click handler.
        mImages = new SimpleDraweeView[4];
        for (int i = 0; i < mImages.length; i++) {
            mImages[i] = findViewById(UIUtils.getIdByName("image_" + i));
            mImages[i].setVisibility(GONE);
            mImages[i].setOnClickListener(this);
        }

        mBannerView.setIndicatorDotColor(0x99000000, Color.WHITE);
        mBannerView.setAutoPlay(true);
        mBannerView.setLoopSlide(true);
        mBannerView.setOnItemClickListener(this);
        mBannerView.setItemAdapter(new BannerView.ItemAdapter() {
            @Override
            public View getItem(Context context, String data, int position) {
                // The data string is ignored; each page is built from the banner at the same
                // position in mBanners.
                return initiateBannerView(context, mBanners.get(position));
            }
        });

        // The first two entries only show a fixed "not yet available" toast; the other two open
        // fixed web pages.
        findViewById(R.id.no_content1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MYUtils.showToastMessage("此功能暂未开放，敬请期待");
            }
        });
        findViewById(R.id.no_content2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MYUtils.showToastMessage("此功能暂未开放，敬请期待");
            }
        });
        findViewById(R.id.weekly_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigation.startWebViewActivity(getContext(), "http://m.diandong.com/stage/app/marketCar.html");
            }
        });
        findViewById(R.id.zheng_ce_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigation.startWebViewActivity(getContext(), "https://www.powerlife.com.cn/diandongbang2/pile.html");
            }
        });

    }

    private View initiateBannerView(Context context, Object object) {
        HomeFocusInfo banner = (HomeFocusInfo) object;
        ImageView image = new ImageView(context);
        // The placeholder is set as the background, so it shows behind the picture until Glide
        // fills in the image.
        image.setBackground(getResources().getDrawable(R.drawable.place_holder));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(banner.title_pic1).into(image);
        return image;
    }

    public void refreshHeaderData(ArrayList<HomeFocusInfo> focusList) {
        // Null or empty input is ignored, so the current banners stay on screen.
        if (focusList == null || focusList.isEmpty()) {
            return;
        }

        // Reverses the passed list in place, so the caller's list changes order too. For [A, B, C]
        // the banner shows C, B, A, and click positions 0 to 2 map to C, B and A as well.
        Collections.reverse(focusList);
        mBanners = focusList;
        refreshBannerView();
    }

    private void refreshBannerView() {

        // The banner is hidden when there is nothing to show.
        mBannerView.setVisibility(mBanners == null || mBanners.isEmpty() ? GONE : VISIBLE);

        mBannerView.setData(getImageUrl());
        // Gives the banner pages a fixed aspect ratio of 2.1.
        mBannerView.setContentAspectRatio(2.1f);
    }

    private void refreshActivityView(ArrayList<HomeActivityListInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Shows one tile per entry, up to four, and hides the rest; with two entries, image_0 and
        // image_1 show while image_2 and image_3 are hidden. A null entry leaves its tile visible
        // with the picture and tag it had before.
        for (int i = 0; i < mImages.length; i++) {
            SimpleDraweeView image = mImages[i];
            if (i < list.size()) {
                image.setVisibility(VISIBLE);
                HomeActivityListInfo info = list.get(i);
                if (info != null) {
                    Glide.with(this)
                            .load(info.image_url)
                            .apply(getOptions())
                            .into(image);
                    // onClick reads this tag to find the tile's link.
                    image.setTag(info);
                }
            } else {
                image.setVisibility(GONE);
            }
        }
    }


    /**
     * Returns null when there are no banners; otherwise returns one title_pic1 per banner in
     * mBanners order, so positions line up with the item adapter and onItemClick.
     */
    public ArrayList<String> getImageUrl() {
        if (mBanners == null || mBanners.isEmpty()) {
            return null;
        }

        ArrayList<String> list = new ArrayList<>();
        for (HomeFocusInfo focus : mBanners) {
            list.add(focus.title_pic1);
        }
        return list;
    }


    private RequestOptions getOptions() {
        // Rounds the tile corners with a radius of 16 pixels.
        return RequestOptions.bitmapTransform(new RoundedCorners(16));
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes mBanners directly, which works because the banner's data came from
        // getImageUrl in the same order.
        String url = mBanners.get(position).url;
        UiNavigation.startWebViewActivity(getContext(), url);
    }

    @Override
    public void onClick(View v) {
        // Only activity tiles carry a tag, and a tile with no tag does nothing.
        HomeActivityListInfo info = (HomeActivityListInfo) v.getTag();
        if (info != null) {
            UiNavigation.startActivityWithUri(getContext(), info.url);
        }
    }
}
