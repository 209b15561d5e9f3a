/*
 * Fetches user info: a bodiless POST from a service made once on BaseApi's RETROFIT is enqueued,
 * and HttpCallback passes the result to the delegate.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.UserInfoAdDTO;
import com.solrilix.you.network.HttpCallback;
import com.solrilix.you.network.HttpDelegate;

import retrofit2.Call;

public class UserInfoApi extends BaseApi {

    private static final UserInfoService SERVICE = RETROFIT.create(UserInfoService.class);

    public static void getUserInfo(HttpDelegate<UserInfoAdDTO> delegate) {
        Call<UserInfoAdDTO> call = SERVICE.getUserInfo();
        call.enqueue(new HttpCallback<UserInfoAdDTO>(delegate));
    }

}
