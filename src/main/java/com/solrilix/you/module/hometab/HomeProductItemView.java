/*
 * Grid card for one product. It shows the first picture, the title and price lines for coupon,
 * commission, market and sale price. A click opens a coupon link for the product's goodsId.
 * setData stores the item and immediately redraws everything through showItem and
 * setSecondKillPrice.
 */
package com.solrilix.you.module.hometab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrilix.you.R;
import com.solrilix.you.api.CouponLinkApi;
import com.solrilix.you.model.home.MYProductInfo;
import com.solrilix.you.utils.MYDecimalFormat;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mia.commons.utils.MiaTextUtils;
import com.mia.commons.widget.DeleteLineTextView;

public class HomeProductItemView extends RelativeLayout implements View.OnClickListener {

    private SimpleDraweeView mSkuImageView;
    private TextView mTitleTextView;
    private DeleteLineTextView mSecondKillOriginalPriceView;
    private TextView mSecondKillSalePriceView;
    private TextView mCouponView;//券
    private TextView mCommissionView;//赚
    /**
     * Set only by setData. showItem and setSecondKillPrice read it without null checks.
     */
    private MYProductInfo mCurrentItemInfo;
    private Context mContext;

    public HomeProductItemView(Context context) {
        this(context, null);
    }

    public HomeProductItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.home_hot_product_item_view, this);
        initView();
    }

    private void initView() {
        mSkuImageView = findViewById(R.id.skuImage);
        mTitleTextView = findViewById(R.id.title_textView);
        mCouponView = findViewById(R.id.coupon_view);
        mCommissionView = findViewById(R.id.commission_view);
        mSecondKillOriginalPriceView = findViewById(R.id.seconding_orignal_price);
        mSecondKillSalePriceView = findViewById(R.id.seconding_pay_price);
        setOnClickListener(this);
    }

    /**
     * itemInfo must not be null, because showItem dereferences it immediately and would throw
     * NullPointerException.
     */
    public void setData(MYProductInfo itemInfo) {
        mCurrentItemInfo = itemInfo;
        showItem();
    }


    private void showItem() {
        Glide.with(this)
                .load(mCurrentItemInfo.getFirstPic())
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .fallback(R.drawable.place_holder)
                .into(mSkuImageView);
        // An empty or null title hides the title view instead of leaving a blank line.
        if (!TextUtils.isEmpty(mCurrentItemInfo.title)) {
            mTitleTextView.setVisibility(VISIBLE);
            mTitleTextView.setText(mCurrentItemInfo.title);
        } else {
            mTitleTextView.setVisibility(GONE);
        }
        setSecondKillPrice();
    }

    private void setSecondKillPrice() {
        // The coupon line joins the fixed label, the currency sign from resources and the
        // formatted amount. It is hidden when the amount is zero or negative, but its text is
        // still set.
        String coupon = "券 " + MiaTextUtils.getString(R.string.rmb_flag) + MYDecimalFormat.formatPrice(mCurrentItemInfo.coupon);
        mCouponView.setText(coupon);
        mCouponView.setVisibility(mCurrentItemInfo.coupon <= 0 ? GONE : VISIBLE);
        // Commission follows the same rule: it is visible only when commission is above zero.
        String commission = "赚 " + MiaTextUtils.getString(R.string.rmb_flag) + MYDecimalFormat.formatPrice(mCurrentItemInfo.commission);
        mCommissionView.setVisibility(mCurrentItemInfo.commission <= 0 ? GONE : VISIBLE);
        mCommissionView.setText(commission);
        // The struck-through market price is hidden when market_price is zero or below, while the
        // sale price line is always shown.
        mSecondKillOriginalPriceView.setVisibility(mCurrentItemInfo.market_price <= 0 ? GONE : VISIBLE);
        mSecondKillOriginalPriceView.setText(MiaTextUtils.getString(R.string.rmb_flag) + mCurrentItemInfo.getMarketPrice());
        mSecondKillSalePriceView.setText(MiaTextUtils.getString(R.string.rmb_flag) + mCurrentItemInfo.getSalePrice());

    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing when there is no item or the goodsId is empty.
        if (mCurrentItemInfo!=null&&!TextUtils.isEmpty(mCurrentItemInfo.goodsId)){
            CouponLinkApi.openCouponLink(getContext(),mCurrentItemInfo.goodsId);
        }
    }
}
