/*
 * Maps the search GET; its query string is exactly the entries of the map passed in.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.HomeProductListDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchListService {

    @GET("/api/goods/get-dtk-search-goods")
    Call<HomeProductListDTO> getSearchList(@QueryMap Map<String, Object> map);
}
