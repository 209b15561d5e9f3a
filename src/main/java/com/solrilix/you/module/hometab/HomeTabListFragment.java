/*
 * Shows one category's stories as a pull-to-refresh list with load-more paging through
 * HomeActivityListApi. newInstance stores the MYPromote in the arguments, and process reads it
 * back and starts loading. Every request goes through requestProductList, whose callbacks share
 * mIsLoading, mIsNoMoreData and pageCount with the refresh and load-more handlers. Page 1 replaces
 * the list and later pages are appended; an empty page or error code 10006 ends paging until the
 * next refresh. MYAdapter picks a news row or a video row for each story by its type.
 */
package com.solrilix.you.module.hometab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.solrilix.you.R;
import com.solrilix.you.api.HomeActivityListApi;
import com.solrilix.you.dto.BaseDTO;
import com.solrilix.you.dto.HomeNewListDTO;
import com.solrilix.you.model.HomeStoryInfo;
import com.solrilix.you.model.MYPromote;
import com.solrilix.you.module.base.BaseFragment;
import com.solrilix.you.network.HttpDelegate;
import com.solrilix.you.uiwidget.MYPageLoadingView;
import com.mia.commons.widget.ptr.PullToRefreshBase;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeTabListFragment extends BaseFragment implements MYPageLoadingView.OnErrorRefreshClickListener, PullToRefreshBase.OnRefreshListener {
    MYPageLoadingView mPageLoadingView;
    PullToRefreshRecyclerView mRecyclerView;
    private MYAdapter mAdapter;

    /**
     * mIsLoading keeps at most one request in flight, and mIsNoMoreData stops load-more once the
     * server has no more rows.
     */
    private boolean mIsLoading, mIsNoMoreData;

    private String mCids;
    private String mType;
    private MYPromote mPromote;
    /**
     * The next page to request, starting at 1; it only advances after a non-empty page arrives.
     */
    private int pageCount;

    @Override
    public int getContentLayout() {
        return R.layout.product_list_fragment;
    }

    public static HomeTabListFragment newInstance(MYPromote promote) {
        HomeTabListFragment fragment = new HomeTabListFragment();
        Bundle bundle = new Bundle();
        // Stored under "category", the same key process reads back, so the promote has to arrive
        // through this factory.
        bundle.putSerializable("category", promote);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void findViews(View root) {
        mPageLoadingView = root.findViewById(R.id.product_page_loading_view);
        mRecyclerView = root.findViewById(R.id.product_recycler_view);
        initView();
    }

    @Override
    public void setListeners() {
        setListener();
    }

    @Override
    public void process() {
        // Reads back the promote stored by newInstance, then starts the first load right away.
        mPromote = (MYPromote) getArguments().getSerializable("category");
        pageCount = 1;
        loadData();
    }

    /**
     * Starts over from page 1. Clearing mIsLoading lets the new request go out even while an older
     * one is pending, and clearing mIsNoMoreData turns load-more back on. Used for the first load,
     * pull-to-refresh and the error view's retry.
     */
    private void loadData() {
        mIsLoading = false;
        mIsNoMoreData = false;
        pageCount = 1;
        requestProductList();
    }

    /**
     * Uses mAdapter, so initView must already have run.
     */
    private void setListener() {
        mPageLoadingView.setOnErrorRefreshClickListener(this);
        mRecyclerView.setPtrEnabled(true);
        mRecyclerView.setOnRefreshListener(this);

        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once the end has been reached, load-more calls are ignored until loadData resets
                // the flag.
                if (!mIsNoMoreData) {
                    requestProductList();
                }
            }
        }, mRecyclerView.getRefreshableView());
    }


    private void initView() {
        // The loading view wraps the list and shows its loading state until a request finishes.
        mPageLoadingView.setContentView(mRecyclerView);
        mPageLoadingView.showLoading();
        // A one-column staggered grid with gap handling turned off, so it lays out as a plain
        // vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.getRefreshableView().addItemDecoration(new HomeListDecoration(getContext()));
        mRecyclerView.getRefreshableView().setLayoutManager(manager);

        // Starts empty; the first successful page fills it.
        mAdapter = new MYAdapter(new ArrayList<HomeStoryInfo>());
        mRecyclerView.setAdapter(mAdapter);
    }


    private void requestProductList() {
        // Nothing is sent while a request is pending or before a promote is set, and no callback
        // runs in that case, so the loading and refresh states stay as they are.
        if (mIsLoading) {
            return;
        }
        if (mPromote == null)
            return;
        mIsLoading = true;
        // The page number is captured so the success handler can tell whether pageCount moved on
        // while this request was out.
        final int page = pageCount;

        HomeActivityListApi.getHomeNewList(mPromote.getId(), mPromote.cat_spell, pageCount, mPromote.cat_ids, new HttpDelegate<HomeNewListDTO>() {
            @Override
            public void onRequestFinish() {
                // Shows the content, frees mIsLoading for the next request, and stops both the
                // load-more and the pull-to-refresh spinners.
                super.onRequestFinish();

                mPageLoadingView.showContent();
                mIsLoading = false;
                mAdapter.loadMoreComplete();
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onRequestSuccess(HomeNewListDTO dto) {
                super.onRequestSuccess(dto);
                // An answer for another page than the one now awaited (sent before a refresh) is
                // dropped.
                if (page != pageCount) {
                    return;
                }

                ArrayList<HomeStoryInfo> list = dto.data.storyData;
                if (pageCount == 1) {   // 首次加载
                    mAdapter.getData().clear();
                    // Page 1 replaces every row, so a refresh drops what was loaded before; later
                    // pages are appended, and a null later page adds nothing.
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }


                // Example: page 1 returns 20 stories, so pageCount becomes 2 and the next
                // load-more asks for page 2; if page 2 comes back empty, paging ends and the
                // adapter shows its end footer.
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
                // Code 10006 is treated like an empty page: paging ends and no error is shown.
                if (dto != null && dto.code == 10006) {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                    return;
                }
                // With no rows yet, the error view offers the retry.
                if (mAdapter.getData().isEmpty()) {
                    mPageLoadingView.showNetworkError();
                }
                // The load-more footer switches to its failure state.
                mAdapter.loadMoreFail();
            }

            @Override
            public void onNetworkFailure(Exception error) {
                // A network failure takes the same path as a server error with no code, so it
                // never counts as the end of paging.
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
         * These type ids are also registered below as the layout ids, and getItemView builds views
         * for them in code instead of inflating a layout.
         */
        private int TYPE_PRODUCT = 0;
        private int TYPE_VIDEO = 1;

        public MYAdapter(List<HomeStoryInfo> data) {
            super(data);
            setMultiTypeDelegate(new MultiTypeDelegate<HomeStoryInfo>() {
                @Override
                protected int getItemType(HomeStoryInfo entity) {
                    // Only stories of the video type get video rows; null entries and every other
                    // type are shown as news rows.
                    if (entity != null) {
                        if (entity.type == HomeStoryInfo.storyType.video) {
                            return TYPE_VIDEO;
                        }
                    }
                    return TYPE_PRODUCT;
                }
            });
            // Each type is mapped to itself as its layout id, which is the value getItemView
            // checks for.
            getMultiTypeDelegate().registerItemType(TYPE_PRODUCT, TYPE_PRODUCT);
            getMultiTypeDelegate().registerItemType(TYPE_VIDEO, TYPE_VIDEO);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeStoryInfo item) {
            if (helper.getItemViewType() == TYPE_PRODUCT) {
                // The cast matches the view that getItemView created for the same type.
                HomeNewsItemView view = (HomeNewsItemView) helper.itemView;
                view.setData(item);
            } else {
                HomeVideoItemView view = (HomeVideoItemView) helper.itemView;
                view.setData(item);
                // Called after setData, which hides the divider line, so video rows in this list
                // end up white with their line showing.
                view.setContentBackgroundColor(Color.WHITE);
            }
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            if (TYPE_PRODUCT == layoutResId) {
                return new HomeNewsItemView(parent.getContext());
            } else if (TYPE_VIDEO == layoutResId) {
                return new HomeVideoItemView(parent.getContext());
            }
            // Any other id falls through to the library's default inflation.
            return super.getItemView(layoutResId, parent);
        }
    }
}
