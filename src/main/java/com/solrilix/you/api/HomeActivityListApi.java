package com.solrilix.you.api;

import com.solrilix.you.dto.HomeAccountListDTO;
import com.solrilix.you.dto.HomeNewListDTO;
import com.solrilix.you.dto.HomeVideoListDTO;
import com.solrilix.you.network.HttpCallback;
import com.solrilix.you.network.HttpDelegate;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The home feeds: a category's stories, the videos, and the authors with their stories. Pages
 * count from 1; a page past the last comes back empty (the videos: code 10006).
 */
public class HomeActivityListApi extends BaseApi {

    private static final HomeActivityListService SERVICE = RETROFIT_GET.create(HomeActivityListService.class);

    /**
     * 作者列表: the authors and 20 stories per page.
     */
    public static void getAccountList(int page, HttpDelegate<HomeAccountListDTO> delegate) {
        HashMap<String, Object> map = getHashMap();
        map.put("pageId", page);
        map.put("pageSize", 20);
        Call<HomeAccountListDTO> call = SERVICE.getAccountList(map);
        call.enqueue(new HttpCallback<HomeAccountListDTO>(delegate));
    }

    /**
     * 分类故事列表: 25 stories per page of the category; the first page also carries the banners
     * (focus). A null id, catSpell or catIds is left out.
     */
    public static void getHomeNewList(String id, String catSpell, int page, String catIds,
                                      HttpDelegate<HomeNewListDTO> delegate) {
        HashMap<String, Object> map = getHashMap();
        map.put("pageId", page);
        map.put("pageSize", 25);
        // Retrofit's query map rejects null values.
        if (id != null) {
            map.put("id", id);
        }
        if (catSpell != null) {
            map.put("cat_spell", catSpell);
        }
        if (catIds != null) {
            map.put("cat_ids", catIds);
        }
        Call<HomeNewListDTO> call = SERVICE.getHomeNewList(map);
        call.enqueue(new HttpCallback<HomeNewListDTO>(delegate));
    }

    /**
     * 视频列表: 10 videos per page.
     */
    public static void getHomeVideoList(int page, HttpDelegate<HomeVideoListDTO> delegate) {
        HashMap<String, Object> map = getHashMap();
        map.put("pageId", page);
        map.put("pageSize", 10);
        Call<HomeVideoListDTO> call = SERVICE.getHomeVideoList(map);
        call.enqueue(new HttpCallback<HomeVideoListDTO>(delegate));
    }
}
