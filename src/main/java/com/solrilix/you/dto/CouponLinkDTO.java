/*
 * Response carrying one CouponLinkInfo in data, plus status fields.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.home.CouponLinkInfo;

public class CouponLinkDTO extends BaseDTO{

    public CouponLinkInfo data;
}
