/*
 * Shows the detail screen for one item, fetched by the id passed in the launching intent. onCreate
 * inflates the layout, binds the views and puts the page into its loading state. It then styles
 * the title bar and issues one request. The callback fills the title, image and text fields from
 * the response content, or switches to the empty state when there is none. The bound fields and
 * the loading view's content must be set before requestData runs, because the callback writes into
 * them.
 */
package com.solrilix.you.module.hometab;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solrilix.you.R;
import com.solrilix.you.api.ProductListApi;
import com.solrilix.you.dto.TuJiDetailInfoDTO;
import com.solrilix.you.model.home.TuJiDetailInfo;
import com.solrilix.you.module.base.BaseActivity;
import com.solrilix.you.network.HttpDelegate;
import com.solrilix.you.uiwidget.MYPageLoadingView;
import com.solrilix.you.utils.StatusBarCompat;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TuJiDetailActivity extends BaseActivity {

    @BindView(R.id.tuji_page_view_loading)
    MYPageLoadingView mPageViewLoading;
    @BindView(R.id.image_view)
    SimpleDraweeView mImageView;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.zuo_biao)
    TextView mZuoBiaoView;
    @BindView(R.id.address_view)
    TextView mAddressView;
    @BindView(R.id.desc_view)
    TextView mDescView;
    @BindView(R.id.time_view)
    TextView mTimeView;
    private TuJiDetailInfo mTuJiDetailInfo;



    /**
     * Id sent with the detail request; null when the intent carries no "id" extra, and it is
     * passed on as is.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_ji_detail);
        StatusBarCompat.adjustTopNavigationHeight(this,mHeader);
        mId = getIntent().getStringExtra("id");
        // Binding looks views up in the window's decor view, so it must come after setContentView,
        // and the loading view calls below need the bound fields.
        ButterKnife.bind(this);
        // Hands the content layout to the loading view, which keeps it behind the loading state
        // until showContent is called in the request callback.
        mPageViewLoading.setContentView(mContentLayout);
        mPageViewLoading.showLoading();
        initTitleBar();
        requestData();
    }

    private void requestData() {
        ProductListApi.getTuJiDetail(mId,new HttpDelegate<TuJiDetailInfoDTO>(){
            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                mPageViewLoading.showContent();
            }

            @Override
            public void onRequestSuccess(TuJiDetailInfoDTO response) {
                super.onRequestSuccess(response);
                mTuJiDetailInfo = response.content;
                // A response without content leaves the fields untouched and shows the empty state
                // instead.
                if(mTuJiDetailInfo != null) {
                    mHeader.getTitleTextView().setText(mTuJiDetailInfo.scenicName);
                    // Glide shows the placeholder while loading, on a load failure and, through
                    // fallback, when indexPic is null.
                    Glide.with(TuJiDetailActivity.this).load(mTuJiDetailInfo.indexPic)
                            .centerCrop().placeholder(R.drawable.place_holder)
                            .error(R.drawable.place_holder)
                            .fallback(R.drawable.place_holder)
                            .into(mImageView);
                    mAddressView.setText(mTuJiDetailInfo.address);

                    mDescView.setText(mTuJiDetailInfo.intro);
                    mZuoBiaoView.setText(mTuJiDetailInfo.location);
                    mTimeView.setText(mTuJiDetailInfo.openTime);
                }else{
                    mPageViewLoading.showEmpty();
                }
            }

            @Override
            public void onNetworkFailure(Exception e) {
                // Network failures go through the same error path as a failed request, with no
                // response body.
                onRequestError(null);
            }
        });

    }

    @Override
    public int preferredStatusBarStyle() {
        return StatusBarCompat.STYLE_TRANSLUCENT;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        mHeader.switchToWhiteStyle();
        mHeader.getWholeView().setBackgroundResource(R.color.app_color);
        mHeader.getTitleTextView().setTextColor(Color.WHITE);
    }

    /**
     * Formats an epoch-milliseconds string as date and time in the default zone. Any exception,
     * such as from a null or non-numeric value, yields an empty string. For "0" under a UTC
     * default zone the result is 1970-01-01 00:00:00.
     */
    private static String formatMilliSeconds(String timesp) {
        try {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdr.format(new Date(Long.parseLong(timesp)));
        } catch (Exception e) {
            return "";
        }
    }
}
