/*
 * Response whose data wraps a list of TuJiHomeInfo entries in an inner NewsListInfo class.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.MYData;
import com.solrilix.you.model.home.TuJiHomeInfo;

import java.util.ArrayList;

public class TuJiImageDTO extends BaseDTO {

    public NewsListInfo data;

	public class NewsListInfo extends MYData {
        public ArrayList<TuJiHomeInfo> list;
    }
}
