/*
 * Issues product, feed, news, image-set and upgrade requests through one service interface. Four
 * instances of that interface are built once, each on a different Retrofit instance from BaseApi,
 * and each method picks the instance whose host serves its path. No method returns data: each
 * builds its parameters, enqueues the call and leaves the outcome to the delegate via
 * HttpCallback.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.HomeListDTO;
import com.solrilix.you.dto.HomeNewsListDTO;
import com.solrilix.you.dto.HomeProductListDTO;
import com.solrilix.you.dto.KeyWordInfoDTO;
import com.solrilix.you.dto.TuJiDetailInfoDTO;
import com.solrilix.you.dto.TuJiImageDTO;
import com.solrilix.you.induce.AppUpGradeDto;
import com.solrilix.you.network.HttpCallback;
import com.solrilix.you.network.HttpDelegate;

import java.util.HashMap;

import retrofit2.Call;

public class ProductListApi extends BaseApi {

    /**
     * Only appUpgrade uses this instance.
     */
    private static final ProductListService INDUCE_SERVICE = INDUCE_RETROFIT_GET.create(ProductListService.class);

    /**
     * Used by getNewsList and getTuJiImageList.
     */
    private static final ProductListService NEWS_SERVICE = NEWS_RETROFIT_GET.create(ProductListService.class);

    /**
     * Used by getHomeList, getSearchList, getKeyWordList and getTuJiDetail.
     */
    private static final ProductListService M_Z_SERVICE = M_Z_RETROFIT_GET.create(ProductListService.class);

    /**
     * Used only by the two methods that start from getHashMap, so only their requests carry
     * BaseApi's base entries.
     */
    private static final ProductListService SERVICE = RETROFIT_GET.create(ProductListService.class);

    /**
     * 专题商品列表
     * @param topicId
     * @param pageId
     * @param delegate
     */
    public static void getProductList(String topicId, int pageId, HttpDelegate<HomeProductListDTO> delegate) {
        HashMap<String, Object> map = getHashMap();
        // pageId goes through unchanged with a fixed page size of 50, the same as in the category
        // list below.
        map.put("pageId", pageId);
        map.put("pageSize", 50);
        map.put("version", "v1.2.2");
        // Keys put here replace any same-named base entry from getHashMap, since HashMap.put
        // overwrites.
        map.put("topicId", topicId);
        Call<HomeProductListDTO> call = SERVICE.getProductList(map);
        call.enqueue(new HttpCallback<HomeProductListDTO>(delegate));
    }

    /**
     * 分类列表
     * @param subcid
     * @param pageId
     * @param delegate
     */
    public static void getCategoryProductList(String subcid, int pageId, HttpDelegate<HomeProductListDTO> delegate){
        HashMap<String, Object> map = getHashMap();
        map.put("pageId", pageId);
        map.put("pageSize", 50);
        map.put("version", "v1.2.2");
        map.put("subcid", subcid);
        Call<HomeProductListDTO> call = SERVICE.getCategoryProductList(map);
        call.enqueue(new HttpCallback<HomeProductListDTO>(delegate));
    }

    /**
     * 首页列表请求
     * @param pageIndex
     * @param delegate
     */
    public static void getHomeList(int pageIndex, HttpDelegate<HomeListDTO> delegate) {
        // A fresh map, so nothing from getHashMap is included; the request carries just one params
        // value.
        HashMap<String, Object> map = new HashMap<>();
        // The value is a fixed, already percent-encoded string with pageIndex joined in as text.
        // For pageIndex 3, only the character 3 at the splice point differs from one page to the
        // next.
        map.put("params","%7B%22imei%22%3A%2200000000-1d81-b907-0000-0000710a1ca8%22%2C%22channel_id%22%3A7%2C%22pageindex%22%3A%22" + pageIndex + "%22%2C%22app_channel%22%3A%22xiaomi%22%2C%22app_ver%22%3A%221.7.40%22%2C%22app_ver_code%22%3A%2210074000%22%2C%22ch%22%3A%221%22%7D");
        Call<HomeListDTO> call = M_Z_SERVICE.getHomeList(map);
        call.enqueue(new HttpCallback<HomeListDTO>(delegate));
    }

    /**
     * 动态列表请求
     * @param pageIndex
     * @param keyword
     * @param delegate
     */
    public static void getSearchList(int pageIndex, String keyword, HttpDelegate<HomeListDTO> delegate) {
        HashMap<String, Object> map = new HashMap<>();
        // pageIndex and keyword are joined into the pre-encoded text as given; this method applies
        // no encoding to either.
        map.put("params","%7B%22index%22%3A%22%22%2C%22pageindex%22%3A%22"+pageIndex+"%22%2C%22keyword%22%3A%22"+keyword+"%22%2C%22channel_id%22%3A7%2C%22app_channel%22%3A%22xiaomi%22%2C%22app_ver%22%3A%221.7.40%22%2C%22app_ver_code%22%3A%2210074000%22%2C%22ch%22%3A%221%22%7D");
        Call<HomeListDTO> call = M_Z_SERVICE.getSearchList(map);
        call.enqueue(new HttpCallback<HomeListDTO>(delegate));
    }

    /**
     * 资讯及新奇list
     * @param page
     * @param delegate
     */
    public static void getNewsList(int page,HttpDelegate<HomeNewsListDTO> delegate){
        HashMap<String, Object> map = new HashMap<>();
        // Plain query parameters here rather than one params string; num is fixed at 10 and page
        // passes through.
        map.put("key","YOUR_NEWS_API_KEY");
        map.put("num",10);
        map.put("page",page);
        Call<HomeNewsListDTO> call = NEWS_SERVICE.getNewsList(map);
        call.enqueue(new HttpCallback<HomeNewsListDTO>(delegate));
    }

    /**
     * 获取动态标签
     * @param delegate
     */
    public static void getKeyWordList(HttpDelegate<KeyWordInfoDTO> delegate){
        HashMap<String, Object> map = new HashMap<>();
        // Same single-params form as the feed requests but with no caller input, so every call
        // sends the same query.
        map.put("params","%7B%22index%22%3A%222%22%2C%22channel_id%22%3A7%2C%22app_channel%22%3A%22xiaomi%22%2C%22app_ver%22%3A%221.7.40%22%2C%22app_ver_code%22%3A%2210074000%22%2C%22ch%22%3A%221%22%7D");
        Call<KeyWordInfoDTO> call = M_Z_SERVICE.getKeyWordList(map);
        call.enqueue(new HttpCallback<KeyWordInfoDTO>(delegate));
    }

    /**
     * 获取图集列表
     * @param page
     * @param delegate
     */
    public static void  getTuJiImageList(int page,HttpDelegate<TuJiImageDTO> delegate){
        // The page number goes into the URL path instead of a query map.
        Call<TuJiImageDTO> call = NEWS_SERVICE.getTuJiImageList(page);
        call.enqueue(new HttpCallback<TuJiImageDTO>(delegate));
    }

    /**
     * 获取图集详情
     * @param id
     * @param delegate
     */
    public static void  getTuJiDetail(String id,HttpDelegate<TuJiDetailInfoDTO> delegate){
        HashMap<String, Object> map = new HashMap<>();
        map.put("system","android");
        map.put("version","5.9.94");
        // Fixed system and version values go with the caller's id, which is stored as given.
        map.put("id",id);
        Call<TuJiDetailInfoDTO> call = M_Z_SERVICE.getTuJiDetail(map);
        call.enqueue(new HttpCallback<TuJiDetailInfoDTO>(delegate));
    }

    /**
     * 获取APP版本号
     * @param pkg  包名
     * @param delegate
     */
    public static void appUpgrade(final String pkg, final HttpDelegate<AppUpGradeDto> delegate){
        // The package name is the only parameter, sent as the pkg query value.
        Call<AppUpGradeDto> call =  INDUCE_SERVICE.appUpgrade(pkg);
        call.enqueue(new HttpCallback<AppUpGradeDto>(delegate));
    }
}
