/*
 * Response carrying one UserInfoAd in data, plus status fields.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.UserInfoAd;

public class UserInfoAdDTO extends BaseDTO {

    public UserInfoAd data;
}
