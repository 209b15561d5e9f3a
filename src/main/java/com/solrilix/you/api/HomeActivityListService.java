package com.solrilix.you.api;

import com.solrilix.you.dto.HomeAccountListDTO;
import com.solrilix.you.dto.HomeNewListDTO;
import com.solrilix.you.dto.HomeVideoListDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The home feeds on the goods host; each map entry becomes one query parameter.
 */
public interface HomeActivityListService {

    @GET("/api/content/account-list")
    Call<HomeAccountListDTO> getAccountList(@QueryMap Map<String, Object> map);

    @GET("/api/content/story-list")
    Call<HomeNewListDTO> getHomeNewList(@QueryMap Map<String, Object> map);

    @GET("/api/content/video-list")
    Call<HomeVideoListDTO> getHomeVideoList(@QueryMap Map<String, Object> map);
}
