/*
 * Response whose data is a list of HomeRecommendInfo groups.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.HomeRecommendInfo;

import java.util.ArrayList;

public class HomeRecommendListDTO extends BaseDTO {

    public ArrayList<HomeRecommendInfo> data;
}
