/*
 * Maps the verification-code request to a form-encoded POST whose only field, phoneNo, carries the
 * number given.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.BaseDTO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginSendVerifyService {

    @FormUrlEncoded
    @POST("/app/login/getVerifyCode")
    Call<BaseDTO> getLoginVerify(@Field("phoneNo") String phoneNo);
}
