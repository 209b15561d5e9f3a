// Stand-in for the maker's commons library (com.mia.commons): widget.ptr.PullToRefreshBase,
// written from the app's callers.
package com.mia.commons.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout that holds a scrolling view and, above it, a header from {@link PullToRefresh}. When
 * the content is at its top, a downward drag pulls the content and the header down (half the
 * finger's distance); letting go once the pull reaches the header's height starts a refresh:
 * the header stays shown and {@link OnRefreshListener#onRefresh} is called.
 * {@link #refreshComplete()} hides the header again.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshBase refreshView);
    }

    /** The pull follows the finger at 1 / FRICTION of its distance. */
    private static final float FRICTION = 2f;

    private final T mRefreshableView;
    private final PullToRefreshHeaderBase mHeader;
    private final int mTouchSlop;
    private OnRefreshListener mOnRefreshListener;
    private boolean mPtrEnabled = true;
    private int mState = PullToRefreshHeaderBase.STATE_RESET;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private int mOffset;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        mHeader = PullToRefresh.makeHeader(context);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
        mHeader.setVisibility(INVISIBLE);
        mHeader.onStateChanged(PullToRefreshHeaderBase.STATE_RESET);
    }

    /** Makes the scrolling content; called once from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /** Turns pulling on or off; a pull under way is dropped when turned off. */
    public void setPtrEnabled(boolean enabled) {
        mPtrEnabled = enabled;
        if (!enabled && mState != PullToRefreshHeaderBase.STATE_REFRESHING) {
            mDragging = false;
            reset();
        }
    }

    /** Ends a refresh (or a pull): the content goes back to the top and the header is hidden. */
    public void refreshComplete() {
        mDragging = false;
        reset();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The header's height is known now: keep it just above the content.
        if (mState == PullToRefreshHeaderBase.STATE_REFRESHING) {
            setOffset(refreshHeight());
        } else {
            setOffset(mOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only reached when no child took the touch.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                }
                if (mDragging) {
                    pullTo(Math.max(0, Math.round((ev.getY() - mDownY) / FRICTION)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    if (mState == PullToRefreshHeaderBase.STATE_RELEASE) {
                        startRefreshing();
                    } else {
                        reset();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canPull() {
        return mPtrEnabled && mState != PullToRefreshHeaderBase.STATE_REFRESHING;
    }

    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        if (dy > mTouchSlop && dy > Math.abs(dx) && !mRefreshableView.canScrollVertically(-1)) {
            mDragging = true;
        }
    }

    /** The pull needed to refresh: the header's height (56dp when it has none yet). */
    private int refreshHeight() {
        int height = mHeader.getHeight();
        if (height <= 0) {
            height = mHeader.getMeasuredHeight();
        }
        if (height <= 0) {
            height = Math.round(56 * getResources().getDisplayMetrics().density);
        }
        return height;
    }

    /** Moves the content and the header down by {@code offset} pixels. */
    private void setOffset(int offset) {
        mOffset = offset;
        mRefreshableView.setTranslationY(offset);
        mHeader.setTranslationY(offset - refreshHeight());
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
    }

    private void pullTo(int offset) {
        setOffset(offset);
        if (offset <= 0) {
            setState(PullToRefreshHeaderBase.STATE_RESET);
        } else if (offset < refreshHeight()) {
            setState(PullToRefreshHeaderBase.STATE_PULL);
        } else {
            setState(PullToRefreshHeaderBase.STATE_RELEASE);
        }
    }

    private void startRefreshing() {
        setState(PullToRefreshHeaderBase.STATE_REFRESHING);
        setOffset(refreshHeight());
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    private void reset() {
        setOffset(0);
        setState(PullToRefreshHeaderBase.STATE_RESET);
    }

    private void setState(int state) {
        if (mState != state) {
            mState = state;
            mHeader.onStateChanged(state);
        }
    }
}
