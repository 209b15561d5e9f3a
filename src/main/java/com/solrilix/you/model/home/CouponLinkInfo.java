package com.solrilix.you.model.home;

import com.solrilix.you.model.MYData;

/**
 * The coupon page of one goods.
 */
public class CouponLinkInfo extends MYData {

    public String link;
}
