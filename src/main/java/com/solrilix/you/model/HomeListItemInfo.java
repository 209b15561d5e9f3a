/*
 * List item record with counters, a thumbnail, user and share details, and image URLs. Its getters
 * turn these into display values, returning empty strings when data is missing.
 */
package com.solrilix.you.model;

import com.solrilix.you.utils.MYUtils;
import com.solrilix.you.utils.StringUtils;

import java.util.ArrayList;

public class HomeListItemInfo extends MYData {
	public long add_time;
	public int collect;
	public int zan;
	public int reply;
	public int hits;
	public String thumb;
	public HomeUserInfo user_info;
	public String title;
	public HomeShareInfo share;
	public ArrayList<String> pics;
	public Object mAdData;


	public String getLookNum(){
		return MYUtils.formatNum(hits);
	}

	public String getTime(){
		if (add_time > 0){
			// add_time holds seconds and is scaled to milliseconds, so 1 becomes 1000. Zero or
			// negative times give "".
			return StringUtils.dateConvert(add_time * 1000, "yyyy-MM-dd HH:mm:ss");
		}
		return "";
	}

	public boolean isMoreImage(){
		// Three or more pics select the multi-image case; null or up to two do not.
		return pics != null && pics.size() >= 3;
	}

	public String getImageUrl(){
		if (pics == null || pics.isEmpty()){
			return "";
		}
		return pics.get(0);
	}


	public String getThumb() {
		return thumb;
	}

	public String getTargetUrl() {
		if (share == null) {
			return "";
		}
		return share.url;
	}

    public class HomeShareInfo extends MYData {
        public String image;
        public String url;
        public String title;
        public String content;
    }

    public class HomeUserInfo extends MYData {
        public ArrayList<String> icons;
        public String nickname;
        public String avatar;
        public String tags;
        public String intro;
    }




}
