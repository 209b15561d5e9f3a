/*
 * Declares the GET endpoints behind ProductListApi. Most take a query map filled by the caller,
 * getTuJiImageList takes its page as a path segment, and appUpgrade takes one pkg query value,
 * which Retrofit leaves out when null.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.HomeListDTO;
import com.solrilix.you.dto.HomeNewsListDTO;
import com.solrilix.you.dto.HomeProductListDTO;
import com.solrilix.you.dto.KeyWordInfoDTO;
import com.solrilix.you.dto.TuJiDetailInfoDTO;
import com.solrilix.you.dto.TuJiImageDTO;
import com.solrilix.you.induce.AppUpGradeDto;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every path starts with a slash, so Retrofit resolves it from the root of the host of whichever
 * instance built the service, dropping any base path.
 */
public interface ProductListService {

    @GET("/api/goods/topic/goods-list")
    Call<HomeProductListDTO> getProductList(@QueryMap Map<String, Object> map);

    /**
     * Differs from the topic list only in path; the map's keys, such as subcid, are the only
     * parameters sent.
     */
    @GET("/api/goods/get-goods-list")
    Call<HomeProductListDTO> getCategoryProductList(@QueryMap Map<String, Object> map);

    /**
     * Reached through M_Z_SERVICE, as are get_follow_recommend_new, get_hot_list and
     * scenicDetail.
     */
    @GET("/interface/v1/app/content/get_video_recommend_new")
    Call<HomeListDTO> getHomeList(@QueryMap Map<String, Object> map);

    @GET("/interface/v1/app/content/get_follow_recommend_new")
    Call<HomeListDTO> getSearchList(@QueryMap Map<String, Object> map);

    /**
     * Keys such as key, num and page come straight from the map as plain query parameters.
     */
    @GET("/woman/index")
    Call<HomeNewsListDTO> getNewsList(@QueryMap Map<String, Object> map);

    /**
     * The page is the first path segment after articleList; the others are fixed.
     */
    @GET("/index/articleList/{page}/50/30/0")
    Call<TuJiImageDTO> getTuJiImageList(@Path("page") int page);

    @GET("/scenic/scenic/scenicDetail")
    Call<TuJiDetailInfoDTO> getTuJiDetail(@QueryMap Map<String, Object> map);

    /**
     * 获取动态标签
     *
     * @param map
     * @return
     */
    @GET("/interface/v1/app/label/get_hot_list")
    Call<KeyWordInfoDTO> getKeyWordList(@QueryMap Map<String, Object> map);

    /**
     *获取APP版本的最新版本号
     *
     *
     * @param pkg
     * @return
     */
    @GET("/app/version")
    Call<AppUpGradeDto> appUpgrade(@Query("pkg") final String pkg);
}
