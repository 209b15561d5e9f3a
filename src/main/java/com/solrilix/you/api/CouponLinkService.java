package com.solrilix.you.api;

import com.solrilix.you.dto.CouponLinkDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CouponLinkService {

    /**
     * The coupon page of the goods named by the goodsId entry.
     */
    @GET("/api/goods/coupon-link")
    Call<CouponLinkDTO> getCouponLink(@QueryMap Map<String, Object> map);
}
