package com.solrilix.you.uiwidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.solrilix.you.R;

/**
 * A page's state cover, laid over its content view (a sibling in the layout): loading, empty and
 * network error show this view and hide the content; content hides this view and shows the
 * content. The error state's button calls the {@link OnErrorRefreshClickListener}.
 */
public class MYPageLoadingView extends FrameLayout {

    public interface OnErrorRefreshClickListener {
        void onErrorRefreshClick();
    }

    private final View mLoadingView;
    private final View mEmptyView;
    private final View mErrorView;
    private View mContentView;
    private OnErrorRefreshClickListener mOnErrorRefreshClickListener;

    public MYPageLoadingView(Context context) {
        this(context, null);
    }

    public MYPageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.page_loading_view, this);
        setBackgroundColor(Color.WHITE);
        // Taps on the cover must not reach the content below it.
        setClickable(true);
        mLoadingView = findViewById(R.id.page_loading_text);
        mEmptyView = findViewById(R.id.page_empty_text);
        mErrorView = findViewById(R.id.page_error_layout);
        findViewById(R.id.page_error_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnErrorRefreshClickListener != null) {
                    mOnErrorRefreshClickListener.onErrorRefreshClick();
                }
            }
        });
    }

    /**
     * The view whose visibility follows the state; without one only this cover changes.
     */
    public void setContentView(View content) {
        mContentView = content;
    }

    public void setOnErrorRefreshClickListener(OnErrorRefreshClickListener listener) {
        mOnErrorRefreshClickListener = listener;
    }

    public void showLoading() {
        showCover(mLoadingView);
    }

    public void showEmpty() {
        showCover(mEmptyView);
    }

    public void showNetworkError() {
        showCover(mErrorView);
    }

    public void showContent() {
        setVisibility(GONE);
        if (mContentView != null) {
            mContentView.setVisibility(VISIBLE);
        }
    }

    private void showCover(View state) {
        mLoadingView.setVisibility(state == mLoadingView ? VISIBLE : GONE);
        mEmptyView.setVisibility(state == mEmptyView ? VISIBLE : GONE);
        mErrorView.setVisibility(state == mErrorView ? VISIBLE : GONE);
        setVisibility(VISIBLE);
        if (mContentView != null) {
            mContentView.setVisibility(GONE);
        }
    }
}
