/*
 * Runs a keyword product search one page at a time. The base map from getHashMap gains version, a
 * fixed page size of 50, the page and the keywords, and the enqueued call reports to the delegate.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.HomeProductListDTO;
import com.solrilix.you.network.HttpCallback;
import com.solrilix.you.network.HttpDelegate;

import java.util.HashMap;

import retrofit2.Call;

public class SearchListApi extends BaseApi {

    private static final SearchListService SERVICE = RETROFIT_GET.create(SearchListService.class);

    public static void getSearchList(String keyWords, int pageId,HttpDelegate<HomeProductListDTO> delegate){
        HashMap<String, Object> map = getHashMap();
        map.put("version", "v2.1.2");
        map.put("pageSize", 50);
        map.put("pageId", pageId);
        map.put("keyWords", keyWords);
        Call<HomeProductListDTO> call = SERVICE.getSearchList(map);
        call.enqueue(new HttpCallback<HomeProductListDTO>(delegate));
    }
}
