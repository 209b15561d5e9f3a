/*
 * Logs the user out: getLoginOut builds a call from a service made once on BaseApi's RETROFIT and
 * enqueues it, so HttpCallback passes the outcome to the delegate later.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.BaseDTO;
import com.solrilix.you.network.HttpCallback;
import com.solrilix.you.network.HttpDelegate;

import retrofit2.Call;

public class LoginOutApi extends BaseApi {

    private static final LoginOutService SERVICE = RETROFIT.create(LoginOutService.class);

    public static void getLoginOut(HttpDelegate<BaseDTO> delegate) {
        Call<BaseDTO> call = SERVICE.getLoginOut();
        call.enqueue(new HttpCallback<BaseDTO>(delegate));
    }

}
