/*
 * Maps the product-list GET, whose query string is built entirely from the map the caller passes.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.HomeProductListDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface Product99ListService {

    @GET("/api/goods/nine/op-goods-list")
    Call<HomeProductListDTO> getProduct99List(@QueryMap Map<String, Object> map);
}
