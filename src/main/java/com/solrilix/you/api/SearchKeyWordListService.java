/*
 * Maps the keyword-list GET, taking every query parameter from the given map.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.KeyWordListDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchKeyWordListService {

    @GET("/api/category/get-top100")
    Call<KeyWordListDTO> getKeyWordList(@QueryMap Map<String,Object> map);
}
