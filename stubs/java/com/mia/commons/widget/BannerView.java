// Stand-in for the maker's commons library (com.mia.commons): widget.BannerView, written from the
// app's callers (setData, ItemAdapter, OnItemClickListener, auto play, loop, dots, aspect ratio).
package com.mia.commons.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of banner pages, one per url, each view made by the {@link ItemAdapter}; a row of
 * indicator dots at the bottom; optional auto play (every 3 s) that wraps from the last page to
 * the first when loop slide is on; a tap on a page reports its position.
 */
public class BannerView extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface ItemAdapter {
        View getItem(Context context, String url, int position);
    }

    private static final long AUTO_PLAY_DELAY_MS = 3000;

    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final List<String> mUrls = new ArrayList<>();
    private ItemAdapter mItemAdapter;
    private OnItemClickListener mOnItemClickListener;
    private int mDotNormalColor = 0x99000000;
    private int mDotSelectedColor = 0xFFFFFFFF;
    private boolean mAutoPlay;
    private boolean mLoopSlide;
    private float mAspectRatio;
    private boolean mAttached;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mUrls.size();
            if (!mAutoPlay || !mAttached || count < 2) {
                return;
            }
            int next = mPager.getCurrentItem() + 1;
            if (next >= count) {
                if (!mLoopSlide) {
                    return;
                }
                next = 0;
            }
            mPager.setCurrentItem(next, true);
            postDelayed(this, AUTO_PLAY_DELAY_MS);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(mDots, dotsParams);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    public void setIndicatorDotColor(int normal, int selected) {
        mDotNormalColor = normal;
        mDotSelectedColor = selected;
        updateDots();
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        restartAutoPlay();
    }

    public void setLoopSlide(boolean loopSlide) {
        mLoopSlide = loopSlide;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setItemAdapter(ItemAdapter itemAdapter) {
        mItemAdapter = itemAdapter;
        if (!mUrls.isEmpty()) {
            mPager.setAdapter(new Pages());
        }
    }

    /** Shows one page per url; null or empty shows no pages. */
    public void setData(List<String> urls) {
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        mPager.setAdapter(new Pages());
        mDots.removeAllViews();
        if (mUrls.size() > 1) {
            for (int i = 0; i < mUrls.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                mDots.addView(dot, params);
            }
        }
        updateDots();
        restartAutoPlay();
    }

    /** Width divided by height of the banner; 0 or less leaves the height to the layout. */
    public void setContentAspectRatio(float ratio) {
        mAspectRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAspectRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width / mAspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private void restartAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlay && mAttached && mUrls.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_DELAY_MS);
        }
    }

    private void updateDots() {
        int current = mPager.getCurrentItem();
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? mDotSelectedColor : mDotNormalColor);
            mDots.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** One page per url, made by the item adapter; a tap reports the page's position. */
    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View page = mItemAdapter != null
                    ? mItemAdapter.getItem(getContext(), mUrls.get(position), position) : null;
            if (page == null) {
                page = new View(getContext());
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
