/*
 * Declares the user-info endpoint as a bodiless POST parsed into UserInfoAdDTO.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.UserInfoAdDTO;

import retrofit2.Call;
import retrofit2.http.POST;

public interface UserInfoService {

    @POST("/app/user/info")
    Call<UserInfoAdDTO> getUserInfo();

}
