/*
 * Home-tab header with an auto-playing, looping banner carousel, four activity image slots and
 * several fixed entry tiles. refreshHeaderData stores the banner list, then refreshBannerView
 * hands the banner view one image URL per entry. The banner's item adapter and click listener both
 * index back into that same stored list, so their positions must stay aligned. Activity slots
 * start hidden and carry their HomeActivityListInfo as a view tag, which onClick reads to
 * navigate.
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

public class HomeHeaderView extends FrameLayout implements BannerView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.banner_view)
    BannerView mBannerView;

    /**
     * Banner entries from the last non-empty refresh. This is null until then, and the adapter and
     * onItemClick read it by position.
     */
    private ArrayList<HomeFocusInfo> mBanners;

    private SimpleDraweeView mImages[];

    public HomeHeaderView(Context context) {
        this(context, null);
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.home_headre_view, this);
        // Binding must happen right after inflation, because the banner setup below dereferences
        // mBannerView.
        ButterKnife.bind(this);
        mImages=new SimpleDraweeView[4];
        for (int i=0;i<mImages.length;i++){
            // Slots are found by the resource names image_0 to image_3 and stay hidden until
            // activity data fills them. Each one reports clicks to this view's onClick.
            mImages[i] = findViewById(UIUtils.getIdByName("image_"+i));
            mImages[i].setVisibility(View.GONE);
            mImages[i].setOnClickListener(this);
        }
        mBannerView.setIndicatorDotColor(0x99000000,Color.WHITE);
        mBannerView.setAutoPlay(true);
        mBannerView.setLoopSlide(true);
        mBannerView.setOnItemClickListener(this);
        mBannerView.setItemAdapter(new BannerView.ItemAdapter() {
            @Override
            public View getItem(Context context, String text, int index) {
                // The index here is a position in the URL list from getImageUrl, which matches
                // mBanners one-to-one.
                return initiateBannerView(context, mBanners.get(index));
            }

        });
        // This tile and the next only show a fixed toast message, while the two after them open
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
                UiNavigation.startWebViewActivity(getContext(),"http://m.diandong.com/stage/app/marketCar.html");
            }
        });
        findViewById(R.id.zheng_ce_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigation.startWebViewActivity(getContext(),"https://www.powerlife.com.cn/diandongbang2/pile.html");
            }
        });
    }

    private View initiateBannerView(Context context, Object banner) {
        HomeFocusInfo info = (HomeFocusInfo) banner;
        ImageView bannerImage = new ImageView(context);
        // The placeholder is set as the background, so it shows until Glide draws the loaded
        // picture over it.
        bannerImage.setBackground(getResources().getDrawable(R.drawable.place_holder));
        bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(info.title_pic1).into(bannerImage);
        return bannerImage;
    }

    /**
     * Null or empty lists are ignored, so the banners already on screen are kept.
     */
    public void refreshHeaderData(ArrayList<HomeFocusInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mBanners = list;
        refreshBannerView();
    }

    private void refreshBannerView() {
        // refreshHeaderData only calls this with a non-empty list, so on that path the banner ends
        // up visible.
        mBannerView.setVisibility(mBanners == null || mBanners.isEmpty() ? GONE : VISIBLE);
        mBannerView.setData(getImageUrl());
        mBannerView.setContentAspectRatio(2.1f);
    }

    private void refreshActivityView(ArrayList<HomeActivityListInfo> list) {
        if (list==null||list.isEmpty()){
            return;
        }
        // Slots beyond the list size are hidden and extra entries are dropped. For example, a list
        // of 2 shows image_0 and image_1 and hides the other two, while a list of 6 fills only the
        // four slots. A null entry still makes its slot visible but loads nothing and leaves the
        // slot's old tag.
        for (int i=0;i<mImages.length;i++){
            SimpleDraweeView imageView = mImages[i];
            if (i<list.size()){
                imageView.setVisibility(VISIBLE);
                HomeActivityListInfo item = list.get(i);
                if (item!=null){
                    Glide.with(this).load(item.image_url).apply(getOptions()).into(imageView);
                    imageView.setTag(item);
                }
            }else {
                imageView.setVisibility(GONE);
            }
        }
    }

    public ArrayList<String> getImageUrl() {
        if (mBanners == null || mBanners.isEmpty()) {
            // Returns null rather than an empty list when there are no banners.
            return null;
        }
        ArrayList<String> images = new ArrayList<>();
        for (HomeFocusInfo info : mBanners) {
            images.add(info.title_pic1);
        }
        return images;
    }

    private RequestOptions getOptions() {
        // RoundedCorners takes its radius in pixels, so the corners are 16 px at any screen
        // density.
        return RequestOptions.bitmapTransform(new RoundedCorners(16));
    }

    @Override
    public void onItemClick(int index) {
        HomeFocusInfo info = mBanners.get(index);
        UiNavigation.startWebViewActivity(getContext(),info.url);
    }

    @Override
    public void onClick(View v) {
        // Slots that never received a tag produce no navigation.
        HomeActivityListInfo info= (HomeActivityListInfo) v.getTag();
        if (info!=null){
            UiNavigation.startActivityWithUri(getContext(),info.url);
        }
    }
}
