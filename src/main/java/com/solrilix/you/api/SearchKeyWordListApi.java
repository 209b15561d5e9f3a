/*
 * Fetches the search keyword list. BaseApi's base map gets a version entry and is sent as query
 * parameters through a GET-bound service, with the result delivered asynchronously to the
 * delegate.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.KeyWordListDTO;
import com.solrilix.you.network.HttpCallback;
import com.solrilix.you.network.HttpDelegate;

import java.util.HashMap;

import retrofit2.Call;

public class SearchKeyWordListApi extends BaseApi {

    private static final SearchKeyWordListService SERVICE = RETROFIT_GET.create(SearchKeyWordListService.class);

    public static void getKeyWordList(HttpDelegate<KeyWordListDTO> delegate){
        HashMap<String,Object> map = getHashMap();
        map.put("version", "v1.0.1");
        Call<KeyWordListDTO> call = SERVICE.getKeyWordList(map);
        call.enqueue(new HttpCallback<KeyWordListDTO>(delegate));
    }
}
