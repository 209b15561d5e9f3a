/*
 * Fetches one page of a product list by adding paging and fixed filter values to getHashMap's base
 * map and sending them as query parameters; the delegate gets the result later.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.HomeProductListDTO;
import com.solrilix.you.network.HttpCallback;
import com.solrilix.you.network.HttpDelegate;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 九块九列表
 */

public class Product99ListApi extends BaseApi {

    private static final Product99ListService SERVICE = RETROFIT_GET.create(Product99ListService.class);

    public static void getProduct99List(int pageId, HttpDelegate<HomeProductListDTO> delegate){
        HashMap <String,Object> map = getHashMap();
        map.put("pageId", pageId);
        // Page size is fixed at 20 here, unlike the 50 used by ProductListApi and SearchListApi.
        map.put("pageSize", 20);
        map.put("version", "v2.0.0");
        map.put("nineCid", -1);
        Call<HomeProductListDTO> call = SERVICE.getProduct99List(map);
        call.enqueue(new HttpCallback<HomeProductListDTO>(delegate));
    }
}
