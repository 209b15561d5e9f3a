/*
 * Response whose data is a list of HomeActivityListInfo entries.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.home.HomeActivityListInfo;

import java.util.ArrayList;

public class HomeActivityListDTO extends BaseDTO{

    public ArrayList<HomeActivityListInfo> data;
}
