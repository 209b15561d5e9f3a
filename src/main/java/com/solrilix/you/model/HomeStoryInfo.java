/*
 * Story or video record with summary, images, counts and links. type tells which of the two it is.
 * The getters expose the time, the target URL and whether at least three images exist.
 */
package com.solrilix.you.model;

import java.util.ArrayList;

public class HomeStoryInfo extends MYData {
	public String short_summary;
	public ArrayList<String> imgs;
	public String like_count;
	public String time;
	public String title;
	public String url;
	public String pv;
	public String video;
	public String photo;
	public String source;
	public String columnName;
	public storyType type;
	public String title_pic1;
	public String story_date;

	public enum storyType{
		video,
		story
	}

	public String getTime(){
		return time;
	}

	/**
	 * The multi-image layout needs at least three images, as in HomeListItemInfo.
	 */
	public boolean isMoreImage(){
		return imgs!=null&&imgs.size()>=3;
	}

	public String getTargetUrl(){
		return url;
	}
}
