/*
 * Response whose data is a list of HomeStoryInfo entries.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.HomeStoryInfo;

import java.util.ArrayList;

public class HomeVideoListDTO extends BaseDTO {

    public ArrayList<HomeStoryInfo> data;
}
