/*
 * Response carrying one UserInfo in data, plus status fields.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.UserInfo;

public class UserInfoDTO extends BaseDTO {

    public UserInfo data;
}
