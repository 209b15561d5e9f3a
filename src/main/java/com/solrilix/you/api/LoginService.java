/*
 * Declares phone login as a form-encoded POST that sends phoneNo and verifyCode fields and parses
 * the reply into a UserInfoDTO.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.UserInfoDTO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    @FormUrlEncoded
    @POST("/app/login/loginByPhone")
    Call<UserInfoDTO> getLogin(@Field("phoneNo") String phoneNo, @Field("verifyCode") String verifyCode);
}
