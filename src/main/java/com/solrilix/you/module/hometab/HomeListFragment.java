/*
 * Shows one category's home feed as a paged single-column list of stories with native ads mixed
 * in. process reads the category stored by newInstance and calls loadData, which resets paging to
 * page 1; pull-to-refresh and the error view's retry do the same, while the adapter's load-more
 * asks for the next page. Each answer is checked against pageCount, then addAdToListData requests
 * one ad per ten stories, one after another. addAdAndListToAdapter merges ads and stories,
 * replaces or appends the adapter's rows and advances pageCount. mIsLoading and mIsNoMoreData gate
 * new requests, and the static focus holds the first page's banner items.
 */
package com.solrilix.you.module.hometab;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ax.mylibrary.core.entity.AxNativeResponse;
import com.ax.mylibrary.core.helper.AdHelperNativePro;
import com.ax.mylibrary.core.listener.AxNativeADEventListener;
import com.ax.mylibrary.core.listener.NativeListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.solrilix.you.R;
import com.solrilix.you.api.HomeActivityListApi;
import com.solrilix.you.dto.BaseDTO;
import com.solrilix.you.dto.HomeNewListDTO;
import com.solrilix.you.model.HomeFocusInfo;
import com.solrilix.you.model.HomeStoryInfo;
import com.solrilix.you.model.MYData;
import com.solrilix.you.model.MYPromote;
import com.solrilix.you.module.base.BaseFragment;
import com.solrilix.you.module.homepage.TuJiHomeTitleView;
import com.solrilix.you.network.HttpDelegate;
import com.solrilix.you.uiwidget.MYPageLoadingView;
import com.solrilix.you.utils.LogUtils;
import com.mia.commons.widget.ptr.PullToRefreshBase;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class HomeListFragment extends BaseFragment implements MYPageLoadingView.OnErrorRefreshClickListener, PullToRefreshBase.OnRefreshListener, View.OnClickListener {

    private MYPageLoadingView mPageLoadingView;
    private PullToRefreshRecyclerView mRecyclerView;

    private MYPromote mPromote;
    private HomeListFragment.MYAdapter mAdapter;
    /**
     * Set when a page request starts and cleared in onRequestFinish or by loadData; while it is
     * true, requestProductList returns without asking again.
     */
    private boolean mIsLoading;
    /**
     * Number of the next page to ask for; it starts at 1 and is raised only after a non-empty page
     * has been merged into the adapter.
     */
    private int pageCount;
    /**
     * Set once the server answers with code 10006 or a page comes back empty; it stops load-more
     * from requesting, and loadData clears it.
     */
    private boolean mIsNoMoreData;
    /**
     * Stories of the page being processed, read by the ad steps after the response arrives.
     */
    private ArrayList<HomeStoryInfo> arrayList;

    /**
     * Ads gathered for the current page, filled in request order and emptied after each merge.
     */
    private ArrayList<AxNativeResponse> mAdDatas;
    private int adAverage = 10;//每10条内容插入一条广告

    //    首页轮播图
    public static ArrayList<HomeFocusInfo> focus;

    /**
     * Keeps the category in the fragment arguments under the key "category", which process reads
     * back.
     */
    public static HomeListFragment newInstance(MYPromote promote) {
        HomeListFragment productFragment = new HomeListFragment();
        Bundle args = new Bundle();
        args.putSerializable("category", promote);
        productFragment.setArguments(args);
        return productFragment;
    }

    @Override
    public void findViews(View view) {
        mPageLoadingView = view.findViewById(R.id.home_page_loading_view);
        mRecyclerView = view.findViewById(R.id.home_recycler_view);

        // The loading view toggles the recycler view as its content and stays in the loading state
        // until a request finishes.
        mPageLoadingView.setContentView(mRecyclerView);
        mPageLoadingView.showLoading();

        // One span in vertical orientation gives a single column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        manager.setAutoMeasureEnabled(true);

        mRecyclerView.getRefreshableView().addItemDecoration(new HomeListDecoration(getContext()));
        mRecyclerView.getRefreshableView().setLayoutManager(manager);
        // Starts with no rows; pages are written in later by addAdAndListToAdapter.
        mAdapter = new MYAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void setListeners() {
        mPageLoadingView.setOnErrorRefreshClickListener(this);
        mRecyclerView.setPtrEnabled(true);
        mRecyclerView.setOnRefreshListener(this);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is ignored once the end has been reached; requestProductList also
                // refuses while another request is running.
                if (!mIsNoMoreData) {
                    requestProductList();
                }
            }
        }, mRecyclerView.getRefreshableView());
    }

    @Override
    public void process() {
        // Without a category, requestProductList returns at once, so nothing is loaded.
        mPromote = (MYPromote) getArguments().getSerializable("category");
        pageCount = 1;
        loadData();
    }




    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        pageCount = 1;
        // Clearing mIsLoading lets a refresh start even while a request is in flight; if that
        // request was for a later page, its answer is dropped by the page check in
        // onRequestSuccess.
        mIsLoading = false;
        mIsNoMoreData = false;
        requestProductList();
    }


    private void requestProductList() {

        if (mIsLoading || mPromote == null) {
            return;
        }
        mIsLoading = true;
        // The page asked for is captured so the answer can be matched against pageCount when it
        // arrives.
        final int page = pageCount;
        HomeActivityListApi.getHomeNewList(mPromote.getId(), mPromote.cat_spell, pageCount, mPromote.cat_ids, new HttpDelegate<HomeNewListDTO>() {
            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                // Clears the gate and ends the load-more and pull-to-refresh indicators, whatever
                // the outcome.
                mIsLoading = false;
                mAdapter.loadMoreComplete();
                mRecyclerView.refreshComplete();
                mPageLoadingView.showContent();
            }

            @Override
            public void onRequestSuccess(HomeNewListDTO homeNewListDTO) {
                super.onRequestSuccess(homeNewListDTO);
                // An answer for another page than the one now awaited (sent before a refresh) is
                // dropped.
                if (page != pageCount) {
                    return;
                }

                arrayList = homeNewListDTO.data.storyData;
                // The first page carries the home banner, which AccountListFragment shows too.
                if (pageCount == 1) {
                    focus = homeNewListDTO.data.focus;
                }

                // Starts the ad requests for the stories now held in arrayList. The merge at the
                // end of that chain writes the page to the adapter and advances pageCount.
                addAdToListData();
            }

            @Override
            public void onRequestError(BaseDTO errorDTO) {
                // Code 10006 is handled as the end of the list: load-more stays off until the next
                // loadData.
                if (errorDTO != null && errorDTO.code == 10006) {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                } else {
                    // With no rows yet, the error view offers the retry.
                    if (mAdapter.getData().isEmpty()) {
                        mPageLoadingView.showNetworkError();
                    }
                    mAdapter.loadMoreFail();
                }

            }

            @Override
            public void onNetworkFailure(Exception e) {
                // A null error always takes the generic branch, so a failed connection counts as a
                // load failure, with the error view shown only when no rows exist.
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
        return R.layout.home_list_fragment;
    }

    class MYAdapter extends BaseQuickAdapter<MYData, BaseViewHolder> {

        /**
         * TYPE_PRODUCT and TYPE_TITLE double as layout ids in registerItemType; getItemView
         * recognises these values and builds those row views in code, while TYPE_AD uses a real
         * layout.
         */
        private int TYPE_PRODUCT = 0;
        private int TYPE_TITLE = 1;
        private int TYPE_AD = 2;

        public MYAdapter(List<MYData> data) {
            super(data);
            setMultiTypeDelegate(new MultiTypeDelegate<MYData>() {
                @Override
                protected int getItemType(MYData data) {
                    // The ad check comes first because ad rows are plain MYData objects carrying
                    // mAdData; any other item that is not a story is shown as a title.
                    if (data.mAdData != null) {
                        return TYPE_AD;
                    } else if (data instanceof HomeStoryInfo) {
                        return TYPE_PRODUCT;
                    } else {
                        return TYPE_TITLE;
                    }
                }
            });
            getMultiTypeDelegate().registerItemType(TYPE_PRODUCT, TYPE_PRODUCT);
            getMultiTypeDelegate().registerItemType(TYPE_TITLE, TYPE_TITLE);
            getMultiTypeDelegate().registerItemType(TYPE_AD, R.layout.layout_ad_view);
        }

        @Override
        protected void convert(BaseViewHolder helper, MYData item) {
            if (helper.getItemViewType() == TYPE_AD) {
                AxNativeResponse bean = (AxNativeResponse) item.mAdData;
                if (bean==null){
                    return;
                }
                ViewGroup container = helper.getView(R.id.ad_container);
                ImageView image = helper.getView(R.id.ad_image);
                TextView title = helper.getView(R.id.ad_title);
                TextView tvContent = helper.getView(R.id.ad_tv_content);
                ArrayList<String> imageUrl = (ArrayList<String>) bean.getImageUrl();
                String url;
                // An empty image list yields an empty url, so no image load is started; title and
                // description are likewise set only when present.
                if (imageUrl.size() > 0) {
                    url = imageUrl.get(0);
                } else {
                    url = "";
                }

                if (url != null && !url.equals("")) {
                    Glide.with(HomeListFragment.this.getContext()).load(url).into(image);
                }
                String t = bean.getTitle();
                if (t != null && !t.equals("")) {
                    title.setText(t);
                }
                String content = bean.getDesc();
                if (content != null && !content.equals("")) {
                    tvContent.setText(content);
                }

                // Hands the container to the ad response together with a listener whose callbacks
                // do nothing here.
                bean.setAxNativeADEventListener(container, new AxNativeADEventListener() {
                    @Override
                    public void onADExposed() {

                    }

                    @Override
                    public void onADClicked() {

                    }

                    @Override
                    public void onADError(AdError adError) {

                    }

                    @Override
                    public void onADStatusChanged() {

                    }
                });
            } else if (helper.getItemViewType() == TYPE_PRODUCT) {
                HomeNewsItemView productView = (HomeNewsItemView) helper.itemView;
                productView.setData((HomeStoryInfo) item);
            } else {
                // Items reaching this branch are cast to TuJiTitle.
                TuJiHomeTitleView tuJiHomeTitleView = (TuJiHomeTitleView) helper.itemView;
                tuJiHomeTitleView.setData(((TuJiTitle) item).title);
            }

        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            // layoutResId is the value registered for the type, so 0 and 1 get the code-built
            // views and anything else is inflated by the base adapter.
            if (TYPE_PRODUCT == layoutResId) {
                return new HomeNewsItemView(parent.getContext());
            } else if (TYPE_TITLE == layoutResId) {
                return new TuJiHomeTitleView(parent.getContext());
            }
            return super.getItemView(layoutResId, parent);
        }
    }

    /**
     * @desc 图集标题
     */
    class TuJiTitle extends MYData {
        public String title;
    }

    private void addAdToListData() {
        //每adAverage条内容需要一条广告
        int size = 0;
        if (arrayList != null && !arrayList.isEmpty()) {
            // Integer division: 25 stories ask for 2 ads, 9 stories for none, and a null or empty
            // page goes straight to the merge.
            size = arrayList.size() / adAverage;
        }
        getAdData(size);
    }

    /**
     * Requests are chained, not parallel: each callback, whether an ad loaded or every provider
     * failed, calls getAdData with one less, and reaching 0 runs the merge. For size 2 that is
     * getAdData(2), then (1), then (0).
     */
    private void getAdData(final int size) {
        //逐个请求广告，剩余数量为0时再合并到列表
        if (size <= 0) {
            addAdAndListToAdapter();
            return;
        }
        // A new helper is created for each single ad request.
        AdHelperNativePro adHelperNative = new AdHelperNativePro(getActivity());
        adHelperNative.getNative(new NativeListener() {
            @Override
            public void onAdStartRequest(String adUnitId) {
                LogUtils.d("onAdStartRequest: $providerType");
            }

            @Override
            public void onAdFailed(String adUnitId, String failReason) {
                // One provider failing does not advance the chain; only onAdFailedAll or
                // onAdLoaded does.
                LogUtils.d("原生广告单个提供商请求失败了，$providerType, $failedMsg");

            }

            @Override
            public void onAdFailedAll() {
                LogUtils.d("原生广告全部请求失败了");
                // A failed round adds no ad, so the page can end with fewer ads than slots.
                if (mAdDatas == null) {
                    mAdDatas = new ArrayList<>();
                }
                int i = size;
                if (--i >= 0) {
                    getAdData(i);
                }
            }

            @Override
            public void onAdLoaded(String adUnitId, AxNativeResponse bean) {
                if (mAdDatas == null) {
                    mAdDatas = new ArrayList<>();
                }
                // Ads are stored in arrival order, which is also the order of their slots in the
                // merge.
                mAdDatas.add(bean);
                int i = size;
                if (--i >= 0) {
                    getAdData(i);
                }
            }


        });
    }

    /**
     * Builds the page's rows. Positions 10, 20, ... (multiples of adAverage) hold ads; every other
     * position, and an ad position whose ad did not load, holds the next story.
     */
    private void addAdAndListToAdapter() {
        ArrayList<MYData> list = new ArrayList();
        // Either list can be null here, for example when no ad request ran or the response had no
        // stories; empty lists let the loop and the clear below run.
        if (mAdDatas == null) {
            mAdDatas = new ArrayList<>();
        }
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        int current_ad_num = -1;//最近一次插入的广告在广告集合中的下标
        int current_story_num = 0;//下一条要插入的原生内容在内容集合中的下标
        // Example with 25 stories and 2 ads: 27 positions, ads at 10 and 20. Position 21 takes
        // story 21 - 2 = 19. With no ads the 25 stories fill positions 0 to 24.
        for (int i = 0; current_story_num < arrayList.size(); i++) {
            // A fresh holder is made on each pass but is used only for an ad slot.
            MYData myData = new MYData();
            com.ax.ad.cpc.util.LogUtils.d("广告取模:  i= " + i + " adAverage= " + adAverage + " 取模结果= " + (i % adAverage) + "  相除= " + (i / adAverage));
            // When fewer ads loaded than requested, the slot takes the next story instead.
            if ((i % adAverage == 0) && i != 0 && mAdDatas.size() > i / adAverage - 1) {//当前位置应该是广告
                // Slot i maps to ad index i / adAverage - 1, so slot 10 takes ad 0 and slot 20 ad
                // 1. With one of two ads loaded, at slot 20 mAdDatas.size() is 1, not above 1, so
                // story 19 fills it.
                current_ad_num = i / adAverage - 1;//i是adAverage的倍数
                myData.mAdData = mAdDatas.get(current_ad_num);
                list.add(myData);
            } else {
                //给list中添加原生内容
                list.add(arrayList.get(current_story_num++));
            }
        }
        // Emptied so the next page starts its ad count from zero.
        mAdDatas.clear();
        // pageCount is still the number of the page just received, so page 1 replaces all rows and
        // later pages append.
        if (pageCount == 1) {
            mAdapter.getData().clear();
            mAdapter.setNewData(list);//setNewData里面有根据list是不是null还是notifyDataSetChanged
        } else {
            mAdapter.addData(list);
        }

        // An empty page ends paging; otherwise pageCount moves on to the next page.
        if (arrayList == null || arrayList.isEmpty()) {
            mIsNoMoreData = true;
            mAdapter.loadMoreEnd();
        } else {
            pageCount++;
            mIsNoMoreData = false;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
