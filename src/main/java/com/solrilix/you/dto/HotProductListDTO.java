/*
 * Response whose data is a list of MYProductInfo entries.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.home.MYProductInfo;

import java.util.ArrayList;

public class HotProductListDTO extends BaseDTO{

    public ArrayList<MYProductInfo> data;
}
