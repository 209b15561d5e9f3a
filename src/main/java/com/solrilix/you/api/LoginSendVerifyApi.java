/*
 * Requests a verification code for a phone number. The number goes to LoginSendVerifyService as a
 * form field, and the enqueued call reports back to the delegate through HttpCallback without
 * blocking the caller.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.BaseDTO;
import com.solrilix.you.network.HttpCallback;
import com.solrilix.you.network.HttpDelegate;

import retrofit2.Call;

public class LoginSendVerifyApi extends BaseApi {

    private static final LoginSendVerifyService SERVICE = RETROFIT.create(LoginSendVerifyService.class);

    public static void getLoginVerify(String phoneNo, HttpDelegate<BaseDTO> delegate) {
        Call<BaseDTO> call = SERVICE.getLoginVerify(phoneNo);
        call.enqueue(new HttpCallback<BaseDTO>(delegate));
    }
}
