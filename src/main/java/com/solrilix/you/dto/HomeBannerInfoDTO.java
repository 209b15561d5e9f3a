/*
 * Response whose data wraps a focus_list of banner entries in an inner class that extends MYData.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.MYData;
import com.solrilix.you.model.home.HomeBannerInfo;

import java.util.ArrayList;

public class HomeBannerInfoDTO extends BaseDTO {

    public HomeBannerListInfo data;

    public class HomeBannerListInfo extends MYData {
        public ArrayList<HomeBannerInfo> focus_list;
    }
}
