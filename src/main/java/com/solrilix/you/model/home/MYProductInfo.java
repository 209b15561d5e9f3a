package com.solrilix.you.model.home;

import com.solrilix.you.model.MYData;
import com.solrilix.you.utils.MYDecimalFormat;

import java.util.ArrayList;

/**
 * A goods card: prices, coupon and commission are amounts in yuan; zero means none.
 */
public class MYProductInfo extends MYData {

    public String goodsId;
    public String title;
    public ArrayList<String> pics;
    public double price;
    public double market_price;
    public double coupon;
    public double commission;

    /**
     * The first picture, or null when there is none.
     */
    public String getFirstPic() {
        return pics == null || pics.isEmpty() ? null : pics.get(0);
    }

    public String getMarketPrice() {
        return MYDecimalFormat.formatPrice(market_price);
    }

    public String getSalePrice() {
        return MYDecimalFormat.formatPrice(price);
    }
}
