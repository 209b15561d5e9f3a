package com.solrilix.you.api;

import android.content.Context;
import android.text.TextUtils;

import com.solrilix.you.dto.BaseDTO;
import com.solrilix.you.dto.CouponLinkDTO;
import com.solrilix.you.network.HttpCallback;
import com.solrilix.you.network.HttpDelegate;
import com.solrilix.you.utils.MYUtils;
import com.solrilix.you.utils.UiNavigation;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 领券: fetches a goods' coupon link and opens it in the in-app web page.
 */
public class CouponLinkApi extends BaseApi {

    private static final CouponLinkService SERVICE = RETROFIT_GET.create(CouponLinkService.class);

    /**
     * Returns at once; the page opens when the link arrives. An answer without a link opens
     * nothing, and an error shows the server's message.
     */
    public static void openCouponLink(final Context context, String goodsId) {
        HashMap<String, Object> map = getHashMap();
        map.put("goodsId", goodsId);
        Call<CouponLinkDTO> call = SERVICE.getCouponLink(map);
        call.enqueue(new HttpCallback<CouponLinkDTO>(new HttpDelegate<CouponLinkDTO>() {
            @Override
            public void onRequestSuccess(CouponLinkDTO dto) {
                if (dto.data != null && !TextUtils.isEmpty(dto.data.link)) {
                    UiNavigation.startWebViewActivity(context, dto.data.link);
                }
            }

            @Override
            public void onRequestError(BaseDTO dto) {
                if (dto != null && !TextUtils.isEmpty(dto.msg)) {
                    MYUtils.showToastMessage(dto.msg);
                }
            }
        }));
    }
}
