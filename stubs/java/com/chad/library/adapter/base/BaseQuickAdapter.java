// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter),
// which no registry here serves (only 3.x/4.x, with another API); written from the app's callers,
// not from that library.
package com.chad.library.adapter.base;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: an optional header row (all header views stacked),
 * the item rows (view type from the {@link MultiTypeDelegate}, views from
 * {@link #getItemView(int, ViewGroup)}, bound by {@link #convert}), and a load-more footer row.
 * <p>
 * The footer shows while load-more is enabled, a listener is set and there are items. When the
 * footer row is bound in the default state, it turns to "loading" and the listener is called
 * (posted). {@link #loadMoreComplete()} turns it back to default, {@link #loadMoreFail()} shows a
 * retry row (a tap loads again), {@link #loadMoreEnd()} shows the end.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the header row. */
    public static final int HEADER_VIEW = -100;
    /** View type of the load-more footer row. */
    public static final int LOADING_VIEW = -101;

    /** Load-more states. */
    public static final int LOAD_MORE_DEFAULT = 1;
    public static final int LOAD_MORE_LOADING = 2;
    public static final int LOAD_MORE_FAIL = 3;
    public static final int LOAD_MORE_END = 4;

    /** Footer words. */
    public static final String TEXT_LOADING = "正在加载…";
    public static final String TEXT_FAIL = "加载失败，点击重试";
    public static final String TEXT_END = "没有更多了";

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private List<T> mData;
    private MultiTypeDelegate<T> mMultiTypeDelegate;
    private LinearLayout mHeaderLayout;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(List<T> data) {
        mData = data != null ? data : new ArrayList<T>();
    }

    /** Binds {@code item} to its row. */
    protected abstract void convert(K helper, T item);

    /** Makes the row view for a type registered with {@code layoutResId}: inflates it. */
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the items (null: none) and returns load-more to its default state. */
    public void setNewData(List<T> data) {
        mData = data != null ? data : new ArrayList<T>();
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyDataSetChanged();
    }

    /** Appends the items (null: nothing). */
    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int oldSize = mData.size();
        mData.addAll(newData);
        if (oldSize == 0) {
            // The footer may appear with the first items.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + oldSize, newData.size());
        }
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    /** Adds a view at the bottom of the header row (made with the first header view). */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        mHeaderLayout.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        if (oldCount != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        }
    }

    /** {@code recyclerView} is the list the listener's calls are posted to. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        int oldCount = getLoadMoreViewCount();
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        if (oldCount != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        }
    }

    /** A page came in: the footer may ask for the next one when it shows again. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_MORE_DEFAULT);
    }

    /** No more pages: the footer shows the end and asks no more. */
    public void loadMoreEnd() {
        setLoadMoreStatus(LOAD_MORE_END);
    }

    /** The page failed: the footer shows a retry row. */
    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_MORE_FAIL);
    }

    /** The footer's state: one of the LOAD_MORE_ constants. */
    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    private void setLoadMoreStatus(int status) {
        if (mLoadMoreStatus == status) {
            return;
        }
        mLoadMoreStatus = status;
        if (getLoadMoreViewCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public int getLoadMoreViewCount() {
        return mLoadMoreEnable && mRequestLoadMoreListener != null && !mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index < mData.size()) {
            return mMultiTypeDelegate != null ? mMultiTypeDelegate.typeOf(mData, index) : 0;
        }
        return LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER_VIEW) {
            if (mHeaderLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            view = mHeaderLayout;
            spanFullWidth(view, parent);
        } else if (viewType == LOADING_VIEW) {
            view = createFooterView(parent);
            spanFullWidth(view, parent);
        } else {
            int layoutId = mMultiTypeDelegate != null ? mMultiTypeDelegate.layoutIdOf(viewType) : 0;
            view = getItemView(layoutId, parent);
        }
        return createBaseViewHolder(view);
    }

    /** Wraps a row view in a holder of type K (the app's adapters use BaseViewHolder itself). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                break;
            case LOADING_VIEW:
                bindFooter(holder);
                break;
            default:
                convert(holder, mData.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    /** Header and footer rows take the whole width of a staggered grid. */
    private static void spanFullWidth(View view, ViewGroup parent) {
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager()
                instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams params =
                    new StaggeredGridLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            view.setLayoutParams(params);
        }
    }

    private View createFooterView(ViewGroup parent) {
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        int height = Math.round(48 * parent.getResources().getDisplayMetrics().density);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
        footer.setMinHeight(height);
        return footer;
    }

    private void bindFooter(K holder) {
        TextView footer = (TextView) holder.itemView;
        if (mLoadMoreStatus == LOAD_MORE_DEFAULT && mLoadMoreEnable
                && mRequestLoadMoreListener != null) {
            mLoadMoreStatus = LOAD_MORE_LOADING;
            View poster = mRecyclerView != null ? mRecyclerView : footer;
            poster.post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreStatus == LOAD_MORE_LOADING && mLoadMoreEnable
                            && mRequestLoadMoreListener != null) {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
        switch (mLoadMoreStatus) {
            case LOAD_MORE_FAIL:
                footer.setText(TEXT_FAIL);
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryLoadMore((TextView) v);
                    }
                });
                break;
            case LOAD_MORE_END:
                footer.setText(TEXT_END);
                footer.setOnClickListener(null);
                break;
            default:
                footer.setText(TEXT_LOADING);
                footer.setOnClickListener(null);
                break;
        }
    }

    private void retryLoadMore(TextView footer) {
        if (mLoadMoreStatus != LOAD_MORE_FAIL || mRequestLoadMoreListener == null) {
            return;
        }
        mLoadMoreStatus = LOAD_MORE_LOADING;
        footer.setText(TEXT_LOADING);
        footer.setOnClickListener(null);
        mRequestLoadMoreListener.onLoadMoreRequested();
    }
}
