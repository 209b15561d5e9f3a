/*
 * Shows a paged account list: a header with author data sits on top, story rows follow, and both
 * are loaded page by page through HomeActivityListApi. The paging state (pageCount, mIsLoading,
 * mIsNoMoreData) is shared by the first load, pull-to-refresh, the error retry and load-more. The
 * first three reset that state to page 1, while load-more asks for the next page. Only one request
 * is meant to be out at a time, and a reply changes the list only if its page is still the awaited
 * one.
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
import com.solrilix.you.dto.HomeAccountListDTO;
import com.solrilix.you.model.HomeStoryInfo;
import com.solrilix.you.module.base.BaseFragment;
import com.solrilix.you.network.HttpDelegate;
import com.solrilix.you.uiwidget.MYPageLoadingView;
import com.solrilix.you.utils.StatusBarCompat;
import com.mia.commons.widget.ptr.PullToRefreshBase;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AccountListFragment extends BaseFragment implements MYPageLoadingView.OnErrorRefreshClickListener,
        PullToRefreshBase.OnRefreshListener {

    @BindView(R.id.home_page_loading_view)
    MYPageLoadingView mPageLoadingView;

    @BindView(R.id.home_recycler_view)
    PullToRefreshRecyclerView mRecyclerView;

    private HomeAccountHeaderView mHeaderView;
    private MYAdapter mAdapter;
    private String mCids;

    private FrameLayout mContentHeader;

    /**
     * The next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    private int pageCount;
    /**
     * While this is set, requestProductList returns early; loadData clears it first, so a refresh
     * always sends.
     */
    private boolean mIsLoading;
    /**
     * Set by an empty page or error code 10006; load-more is then skipped until loadData clears
     * the flag.
     */
    private boolean mIsNoMoreData;

    @Override
    public void findViews(View view) {
        mPageLoadingView = view.findViewById(R.id.home_page_loading_view);
        mRecyclerView = view.findViewById(R.id.home_recycler_view);
        mContentHeader = view.findViewById(R.id.header);

        mCids =  "3";

        // initView creates mAdapter, which setListener needs, so findViews must run before
        // setListeners.
        initView();
    }

    @Override
    public void setListeners() {
        setListener();
    }

    @Override
    public void process() {
        loadData();
    }

    private void loadData(){
        // Clearing mIsLoading lets a refresh send even while an older request is out. That older
        // reply is kept only if it was also for page 1.
        pageCount = 1;
        mIsLoading = false;
        mIsNoMoreData = false;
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
                // Once the end is reached, load-more does nothing; otherwise it asks for
                // pageCount, the next page.
                if (!mIsNoMoreData) {
                    requestProductList();
                }
            }
        }, mRecyclerView.getRefreshableView());
    }

    private void initView() {
        mPageLoadingView.setContentView(mRecyclerView);
        // The spinner shows until the first request finishes and calls showContent.
        mPageLoadingView.showLoading();
        StatusBarCompat.adjustTopNavigationHeight(getActivity(), mContentHeader);

        // A single-column staggered grid with gap handling off lays out the rows as a plain
        // vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.getRefreshableView().addItemDecoration(new HomeHotListDecoration(getContext()));
        mRecyclerView.getRefreshableView().setLayoutManager(layoutManager);

        mHeaderView = new HomeAccountHeaderView(getContext());
        mAdapter = new MYAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // The header takes the adapter's first position, so story rows come after it.
        mAdapter.addHeaderView(mHeaderView);
    }

    private void requestProductList(){

        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
        // The page is captured now because a refresh may reset pageCount before the reply arrives.
        final int page = pageCount;

        HomeActivityListApi.getAccountList(pageCount, new HttpDelegate<HomeAccountListDTO>(){
            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                // Ends the busy state: shows the content, frees the next request, and stops both
                // the load-more footer and the pull-to-refresh spinner.
                mPageLoadingView.showContent();
                mIsLoading = false;
                mAdapter.loadMoreComplete();
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onRequestSuccess(HomeAccountListDTO dto) {
                super.onRequestSuccess(dto);
                // An answer for another page than the one now awaited (sent before a refresh) is
                // dropped.
                if (page != pageCount) {
                    return;
                }
                // The header is refreshed from every accepted page, not only the first.
                mHeaderView.setData(dto.data.author);
                mHeaderView.refreshHeaderData(HomeListFragment.focus);
                ArrayList<HomeStoryInfo> list = dto.data.storyList;

                // Page 1 replaces all rows. For example, a refresh answered with 10 rows swaps 30
                // shown rows for those 10 and moves pageCount to 2. Later pages append.
                if (pageCount == 1) {
                    mAdapter.getData().clear();
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }

                // An empty or missing list marks the end and leaves pageCount unchanged.
                if (list == null || list.isEmpty()) {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                } else {
                    pageCount++;
                    mIsNoMoreData = false;
                }

            }

            @Override
            public void onRequestError(BaseDTO dto) {
                // 10006: no more pages to load
                if(dto != null && dto.code == 10006){
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                }else{
                    // With no rows yet, the error view offers the retry.
                    if (mAdapter.getData().isEmpty()) {
                        mPageLoadingView.showNetworkError();
                    }
                    // pageCount is unchanged here, so the next load-more asks for the same page
                    // again.
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onNetworkFailure(Exception exception) {
                // A network failure takes the path of an error without a code: the error view if
                // no rows exist, otherwise a failed load-more.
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

    @Override
    public int getContentLayout() {
        return R.layout.home_news_list_fragment;
    }


    /**
     * Picks a row view per story: video stories get HomeAccountVideoItemView, and all others, a
     * null item included, get HomeAccountItemView. Each type number is registered as its own
     * layout id, so getItemView receives 0 or 1 and builds the view in code.
     */
    class MYAdapter extends BaseQuickAdapter<HomeStoryInfo, BaseViewHolder> {

        private int TYPE_PRODUCT = 0;
        private int TYPE_VIDEO = 1;

        public MYAdapter(List<HomeStoryInfo> data) {
            super(data);

            setMultiTypeDelegate(new MultiTypeDelegate<HomeStoryInfo>() {
                @Override
                protected int getItemType(HomeStoryInfo item) {
                    if (item != null) {
                        if (item.type == HomeStoryInfo.storyType.video){
                            return TYPE_VIDEO;
                        }
                    }
                    return TYPE_PRODUCT;
                }
            });

            getMultiTypeDelegate().registerItemType(TYPE_VIDEO,TYPE_VIDEO);
            getMultiTypeDelegate().registerItemType(TYPE_PRODUCT, TYPE_PRODUCT);

        }

        @Override
        protected void convert(BaseViewHolder helper, HomeStoryInfo item) {

            // The cast matches the view that getItemView built for the same type.
            if(helper.getItemViewType() == TYPE_PRODUCT){
                ((HomeAccountItemView) helper.itemView).setData(item);
            }else{
                ((HomeAccountVideoItemView) helper.itemView).setData(item);

            }

        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {

            if (TYPE_PRODUCT == layoutResId) {
                return new HomeAccountItemView(parent.getContext());
            }

            if (TYPE_VIDEO == layoutResId) {
                return new HomeAccountVideoItemView(parent.getContext());
            }

            // Any other id falls back to the base adapter's own view creation.
            return super.getItemView(layoutResId, parent);
        }
    }

}
