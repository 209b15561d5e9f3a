/*
 * Declares the logout endpoint as a bodiless POST answered with a BaseDTO.
 */
package com.solrilix.you.api;

import com.solrilix.you.dto.BaseDTO;

import retrofit2.Call;
import retrofit2.http.POST;

public interface LoginOutService {

    @POST("/app/login/logOut")
    Call<BaseDTO> getLoginOut();

}
