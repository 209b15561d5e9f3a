/*
 * Shows a paged, pull-to-refresh list of video items in one column, loaded page by page from the
 * home video list request. findViews looks up the views and builds the adapter, setListeners wires
 * refresh, retry and load-more, and process starts the first load. setListener uses mAdapter, so
 * findViews must run before it. pageCount holds the next page to ask for, mIsLoading blocks
 * overlapping requests, and mIsNoMoreData stops load-more once a page comes back empty or the
 * server returns code 10006.
 */
package com.solrilix.you.module.hometab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.solrilix.you.R;
import com.solrilix.you.api.HomeActivityListApi;
import com.solrilix.you.dto.BaseDTO;
import com.solrilix.you.dto.HomeVideoListDTO;
import com.solrilix.you.model.HomeStoryInfo;
import com.solrilix.you.module.base.BaseFragment;
import com.solrilix.you.network.HttpDelegate;
import com.solrilix.you.uiwidget.MYPageLoadingView;
import com.solrilix.you.utils.StatusBarCompat;
import com.mia.commons.widget.ptr.PullToRefreshBase;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends BaseFragment implements MYPageLoadingView.OnErrorRefreshClickListener, PullToRefreshBase.OnRefreshListener {

    @BindView(R.id.home_page_loading_view)
    MYPageLoadingView mPageLoadingView;
    @BindView(R.id.home_recycler_view)
    PullToRefreshRecyclerView mRecyclerView;
    private boolean mIsLoading;
    private FrameLayout mContentHeader;
    private MYAdapter mAdapter;
    /**
     * Next page to request, starting at 1; it only grows after a page with rows arrives.
     */
    private int pageCount;
    private String mCids;
    private boolean mIsNoMoreData;

    @Override
    public void findViews(View view) {
        mPageLoadingView = view.findViewById(R.id.home_page_loading_view);
        mRecyclerView = view.findViewById(R.id.home_recycler_view);
        mContentHeader = view.findViewById(R.id.header);
        mCids = "3";
        initView();
    }

    @Override
    public int getContentLayout() {
        return R.layout.home_news_list_fragment;
    }

    @Override
    public void setListeners() {
        setListener();
    }

    @Override
    public void process() {
        loadData();
    }

    /**
     * Resets the paging state, clearing mIsLoading too, so a refresh or retry can start from page
     * 1 even while an earlier request is still running.
     */
    private void loadData() {
        pageCount = 1;
        this.mIsLoading = false;
        this.mIsNoMoreData = false;
        requestProductList();
    }

    private void setListener() {
        mPageLoadingView.setOnErrorRefreshClickListener(this);
        mRecyclerView.setPtrEnabled(true);
        mRecyclerView.setOnRefreshListener(this);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once the end is reached, scrolling to the bottom sends no request.
                if (!mIsNoMoreData) {
                    requestProductList();
                }
            }
        }, mRecyclerView.getRefreshableView());
    }

    private void initView() {
        mPageLoadingView.setContentView(mRecyclerView);
        mPageLoadingView.showLoading();
        StatusBarCompat.adjustTopNavigationHeight(getActivity(), mContentHeader);
        // One span in a vertical staggered grid lays the items out as a single column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.getRefreshableView().addItemDecoration(new HomeHotListDecoration(getContext()));
        mRecyclerView.getRefreshableView().setLayoutManager(manager);
        mAdapter = new MYAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void requestProductList() {
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
        // The page is captured so the success callback can tell whether pageCount has moved on
        // before this answer arrived.
        final int page = pageCount;
        //获取视频列表
        HomeActivityListApi.getHomeVideoList(pageCount, new HttpDelegate<HomeVideoListDTO>() {
            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                // Releases the loading guard and stops both the load-more footer and the
                // pull-to-refresh spinner.
                mPageLoadingView.showContent();
                mIsLoading = false;
                mAdapter.loadMoreComplete();
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onRequestSuccess(HomeVideoListDTO response) {
                super.onRequestSuccess(response);
                // An answer for another page than the one now awaited (sent before a refresh) is
                // dropped.
                if (page != pageCount) {
                    return;
                }
                ArrayList<HomeStoryInfo> data = response.data;
                // Page 1 replaces the list, so a refresh discards old rows; later pages append,
                // and a null later page adds nothing.
                if (pageCount == 1) {
                    mAdapter.getData().clear();
                    mAdapter.setNewData(data);
                } else if (data != null) {
                    mAdapter.addData(data);
                }
                // For example, page 1 with 10 rows sets pageCount to 2. If page 2 then comes back
                // empty, pageCount stays 2 and load-more is switched off.
                if (data != null && !data.isEmpty()) {
                    pageCount++;
                    mIsNoMoreData = false;
                } else {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                }


            }

            @Override
            public void onRequestError(BaseDTO response) {
                // Code 10006 is handled like an empty page: the list is marked as finished rather
                // than failed.
                if (response != null && response.code == 10006) {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                } else {
                    // With no rows yet, the error view offers the retry.
                    if (mAdapter.getData().isEmpty()) {
                        mPageLoadingView.showNetworkError();
                    }
                    // Marks the load-more footer as failed; rows already shown stay in place.
                    mAdapter.loadMoreFail();
                }

            }

            @Override
            public void onNetworkFailure(Exception e) {
                onRequestError(null);
            }
        });

    }


    @Override
    public void onErrorRefreshClick() {
        loadData();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        loadData();
    }


    class MYAdapter extends BaseQuickAdapter<HomeStoryInfo, BaseViewHolder> {

        /**
         * The only view type; its value also serves as the layout id that getItemView intercepts.
         */
        private int TYPE_PRODUCT = 0;

        public MYAdapter(List<HomeStoryInfo> data) {
            super(data);
            setMultiTypeDelegate(new MultiTypeDelegate<HomeStoryInfo>() {
                @Override
                protected int getItemType(HomeStoryInfo homeStoryInfo) {
                    return TYPE_PRODUCT;
                }
            });
            // Maps type 0 to layout id 0, a value getItemView catches before any inflation.
            getMultiTypeDelegate().registerItemType(TYPE_PRODUCT, TYPE_PRODUCT);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeStoryInfo item) {
            // The cast holds because every item is TYPE_PRODUCT and so gets the view built in
            // getItemView.
            HomeNewVideoItemView view = (HomeNewVideoItemView) helper.itemView;
            view.setData(item);

        }


        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            // Layout id 0 means the item view is built in code; any other id falls back to the
            // library's inflation.
            if (TYPE_PRODUCT == layoutResId) {
                return new HomeNewVideoItemView(parent.getContext());
            } else {
                return super.getItemView(layoutResId, parent);
            }
        }
    }

}
