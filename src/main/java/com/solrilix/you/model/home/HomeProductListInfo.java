/*
 * One list of MYProductInfo goods cards per object.
 */
package com.solrilix.you.model.home;

import com.solrilix.you.model.MYData;

import java.util.ArrayList;

/**
 * One page of goods.
 */
public class HomeProductListInfo extends MYData {

    public ArrayList<MYProductInfo> productInfos;
}
