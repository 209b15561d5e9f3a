/*
 * Shows a two-column grid of products for the categories passed in the launch intent, fetched one
 * page at a time. onCreate builds the views, then starts the first request. Scrolling near the end
 * asks for the next page, and pull-to-refresh or the error view's retry starts over from page 1.
 * pageCount, mIsLoading and mIsNoMoreData are shared between the request callbacks and the
 * listeners, and they keep one request in flight, drop stale answers and stop paging after an
 * empty page.
 */
package com.solrilix.you.module.hometab;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.solrilix.you.R;
import com.solrilix.you.api.ProductListApi;
import com.solrilix.you.dto.BaseDTO;
import com.solrilix.you.dto.HomeProductListDTO;
import com.solrilix.you.model.home.MYProductInfo;
import com.solrilix.you.module.base.BaseActivity;
import com.solrilix.you.network.HttpDelegate;
import com.solrilix.you.uiwidget.MYPageLoadingView;
import com.mia.commons.widget.ptr.PullToRefreshBase;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CategoryProductListActivity extends BaseActivity
        implements MYPageLoadingView.OnErrorRefreshClickListener, PullToRefreshBase.OnRefreshListener {

    @BindView(R.id.product_page_loading_view) MYPageLoadingView mPageLoadingView;
    @BindView(R.id.product_recycler_view) PullToRefreshRecyclerView mRecyclerView;

    /**
     * Number of the next page to request; it starts at 1 and grows only after a page that came
     * back non-empty.
     */
    private int pageCount;
    /**
     * mIsLoading blocks a second request while one is pending; mIsNoMoreData stops the load-more
     * listener once the list has ended.
     */
    private boolean mIsLoading, mIsNoMoreData;

    private MYAdapter mAdapter;
    /**
     * Read from the "cids" intent extra and handed to the API unchanged for every page.
     */
    private String mCids;
    private String mTitle;

    /**
     * initView must run before setListener, because setListener uses the adapter that initView
     * creates. mTitle is read before initTitleBar so the header shows it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list_activity);
        ButterKnife.bind(this);
        mCids = getIntent().getStringExtra("cids");
        mTitle = getIntent().getStringExtra("title");
        initTitleBar();
        initView();
        setListener();
        loadData();
    }

    /**
     * Resets paging to page 1 and clears the end flag. Clearing mIsLoading lets a reload go out
     * even while an earlier request is still pending.
     */
    private void loadData() {
        pageCount = 1;
        mIsLoading = false;
        mIsNoMoreData = false;
        requestProductList();
    }

    private void setListener() {
        mPageLoadingView.setOnErrorRefreshClickListener(this);
        mRecyclerView.setPtrEnabled(true);
        mRecyclerView.setOnRefreshListener(this);
        // The adapter asks for more rows as the list nears its end, unless an empty page has
        // already marked the end.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                if (!mIsNoMoreData) requestProductList();
            }
        }, mRecyclerView.getRefreshableView());
    }

    private void initView() {
        mPageLoadingView.setContentView(mRecyclerView);
        mPageLoadingView.showLoading();
        // Two vertical columns; GAP_HANDLING_NONE keeps items from being moved between columns
        // after they are laid out.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.getRefreshableView().addItemDecoration(new HomeListDecoration(this));
        mRecyclerView.getRefreshableView().setLayoutManager(manager);
        mAdapter = new MYAdapter(new ArrayList<MYProductInfo>());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override public void initTitleBar() {
        super.initTitleBar();
        mHeader.getTitleTextView().setText(mTitle);
    }

    /**
     * Returns at once if a request is pending. The page number is captured so the callbacks can
     * tell whether their answer is still the one awaited.
     */
    private void requestProductList() {
        if (mIsLoading) return;
        mIsLoading = true;
        final int page = pageCount;
        ProductListApi.getCategoryProductList(mCids, pageCount, new
                HttpDelegate<HomeProductListDTO>() {
            // Clears the loading flag and ends both the load-more and the pull-to-refresh
            // indicators, whichever of them started this request.
            @Override public void onRequestFinish() {
                super.onRequestFinish();
                mPageLoadingView.showContent();
                mIsLoading = false;
                mAdapter.loadMoreComplete();
                mRecyclerView.refreshComplete();
            }

            @Override public void onRequestSuccess(HomeProductListDTO dto) {
                super.onRequestSuccess(dto);
                // An answer for another page than the one now awaited (sent before a refresh) is
                // dropped.
                if (page != pageCount) return;
                ArrayList<MYProductInfo> productInfos = dto.data.productInfos;
                // Page 1 replaces the whole list, as after a refresh; later pages are appended.
                // Example: page 1 with 20 rows moves pageCount to 2; an empty page 2 marks the end
                // and leaves pageCount at 2.
                if (pageCount == 1) {
                    mAdapter.getData().clear();
                    mAdapter.setNewData(productInfos);
                } else if (productInfos != null) {
                    mAdapter.addData(productInfos);
                }
                if (productInfos == null || productInfos.isEmpty()) {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                } else {
                    pageCount ++;
                    mIsNoMoreData = false;
                }
            }

            @Override public void onRequestError(BaseDTO baseDTO) {
                // 10006: no more data to load
                if (baseDTO != null && baseDTO.code == 10006) {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                } else {
                    // With no rows yet, the error view offers the retry.
                    if (mAdapter.getData().isEmpty()) mPageLoadingView.showNetworkError();
                    mAdapter.loadMoreFail();
                }
            }

            @Override public void onNetworkFailure(Exception e) {
                // Network failures take the generic error path.
                onRequestError(null);
            }
        });
    }

    /**
     * The retry button reloads from page 1, like a pull-to-refresh.
     */
    @Override public void onErrorRefreshClick() {
        loadData();
    }

    @Override public void onRefresh(PullToRefreshBase pRefreshable) {
        loadData();
    }

    /**
     * Has a single row type. Type 0 is registered as its own layout id, and getItemView returns a
     * HomeProductItemView for id 0 instead of inflating a layout, so convert can cast each row's
     * itemView.
     */
    class MYAdapter extends BaseQuickAdapter<MYProductInfo, BaseViewHolder> {
        private int TYPE_PRODUCT = 0;

        public MYAdapter(List<MYProductInfo> data) {
            super(data);
            setMultiTypeDelegate(new MultiTypeDelegate<MYProductInfo>() {
                @Override protected int getItemType(MYProductInfo entity) {
                    return TYPE_PRODUCT;
                }
            });
            getMultiTypeDelegate().registerItemType(TYPE_PRODUCT, TYPE_PRODUCT);
        }

        @Override protected void convert(BaseViewHolder helper, MYProductInfo item) {
            ((HomeProductItemView) helper.itemView).setData(item);
        }

        @Override protected View getItemView(int layoutResId, ViewGroup parent) {
            if (TYPE_PRODUCT == layoutResId) return new HomeProductItemView(parent.getContext());
            return super.getItemView(layoutResId, parent);
        }
    }
}
