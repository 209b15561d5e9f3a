/*
 * Header for a home list. It holds an auto-playing, looping banner carousel above a horizontal
 * list of account entries. refreshHeaderData stores a reversed copy of the banners and feeds their
 * image URLs to the BannerView. The BannerView then calls back by position, both to build each
 * page's ImageView and to open a banner's web page on click, so mBanners and the URL list must
 * stay in the same order.
 */
package com.solrilix.you.module.hometab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.solrilix.you.R;
import com.solrilix.you.model.AccountInfo;
import com.solrilix.you.model.HomeFocusInfo;
import com.solrilix.you.utils.UiNavigation;
import com.mia.commons.widget.BannerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeAccountHeaderView extends FrameLayout implements BannerView.OnItemClickListener {
    private RecyclerView mRecyclerView;
    private MYAdapter mAdapter;
    @BindView(R.id.banner_view) BannerView mBannerView;

    /**
     * Reversed copy of the last non-empty banner list. Positions reported by the BannerView index
     * into it.
     */
    private ArrayList<HomeFocusInfo> mBanners;

    public HomeAccountHeaderView(Context context) {
        this(context, null);
    }

    public HomeAccountHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view before ButterKnife binds, so the banner view exists
     * when it is looked up.
     */
    public HomeAccountHeaderView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.home_account_header_view, this);
        ButterKnife.bind(this);
        mRecyclerView = findViewById(R.id.account_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new MYAdapter(new ArrayList<AccountInfo>());

        mRecyclerView.setAdapter(mAdapter);

        // Semi-transparent black and white are passed as the indicator dot colours; the carousel
        // plays by itself and wraps around from the last page to the first.
        mBannerView.setIndicatorDotColor(0x99000000, Color.WHITE);
        mBannerView.setAutoPlay(true);
        mBannerView.setLoopSlide(true);
        mBannerView.setOnItemClickListener(this);
        // The url argument is ignored; the page is built from the banner at the same position in
        // mBanners.
        mBannerView.setItemAdapter(new BannerView.ItemAdapter() {
            @Override public View getItem(Context context, String url, int position) {
                return initiateBannerView(context, mBanners.get(position));
            }
        });
    }

    /**
     * Each page is a centre-cropped ImageView with the placeholder drawable as its background,
     * which shows until Glide loads title_pic1 over it.
     */
    private View initiateBannerView(Context context, Object object) {
        HomeFocusInfo info = (HomeFocusInfo) object;
        ImageView imageView = new ImageView(context);
        imageView.setBackground(getResources().getDrawable(R.drawable.place_holder));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide.with(this)
                .load(info.title_pic1)
                .into(imageView);
        return imageView;
    }

    public void setData(ArrayList<AccountInfo> infos) {
        if (infos == null) return;
        // Replaces the entries, so refilling the header on every page shows the authors once.
        mAdapter.setNewData(infos);
    }

    /**
     * A null or empty list hides the carousel and leaves the stored banners as they were.
     */
    public void refreshHeaderData(ArrayList<HomeFocusInfo> banners) {
        if (banners == null || banners.isEmpty()) {
            mBannerView.setVisibility(View.GONE);
        } else {
            mBannerView.setVisibility(View.VISIBLE);
            // Banners show in reverse of the received order; the caller's list is left as it is.
            mBanners = new ArrayList<>(banners);
            Collections.reverse(mBanners);
            refreshBannerView();
        }
    }

    /**
     * The URL list is built from mBanners in order, so page n shows the image of banner n. 2.1 is
     * passed as the content aspect ratio.
     */
    private void refreshBannerView() {
        mBannerView.setVisibility(mBanners == null || mBanners.isEmpty() ? View.GONE :
                View.VISIBLE);
        mBannerView.setData(getImageUrl());
        mBannerView.setContentAspectRatio(2.1f);
    }

    /**
     * Returns null when there are no banners, and otherwise one title_pic1 per banner in carousel
     * order.
     */
    public ArrayList<String> getImageUrl() {
        if (mBanners == null || mBanners.isEmpty()) return null;
        ArrayList<String> imageUrls = new ArrayList<>();
        for (HomeFocusInfo info : mBanners) {
            imageUrls.add(info.title_pic1);
        }
        return imageUrls;
    }

    /**
     * Opens the clicked banner's url in the web view screen.
     */
    @Override public void onItemClick(int position) {
        HomeFocusInfo info = mBanners.get(position);
        UiNavigation.startWebViewActivity(getContext(), info.url);
    }

    /**
     * Shows each AccountInfo as a HomeAccountInfoView, built by the same scheme as the product
     * adapter: item type 0 is registered as layout id 0, and getItemView creates the view in code
     * for that id.
     */
    class MYAdapter extends BaseQuickAdapter<AccountInfo, BaseViewHolder> {
        private int TYPE_PRODUCT = 0;
        private int TYPE_VIDEO = 1;

        public MYAdapter(List<AccountInfo> data) {
            super(data);
            setMultiTypeDelegate(new MultiTypeDelegate<AccountInfo>() {
                @Override protected int getItemType(AccountInfo entity) {
                    return TYPE_PRODUCT;
                }
            });
            getMultiTypeDelegate().registerItemType(TYPE_PRODUCT, TYPE_PRODUCT);
        }

        @Override protected void convert(BaseViewHolder helper, AccountInfo item) {
            ((HomeAccountInfoView) helper.itemView).setData(item);
        }

        @Override protected View getItemView(int layoutResId, ViewGroup parent) {
            if (TYPE_PRODUCT == layoutResId) return new HomeAccountInfoView(parent.getContext());
            return super.getItemView(layoutResId, parent);
        }
    }
}
