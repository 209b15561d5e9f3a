/*
 * Ad page record with display text, an image, links, a time, and lists of click and show URLs.
 */
package com.solrilix.you.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdPagesModel extends MYData {

	public String deepUrl;
	public String type;
	/**
	 * The JSON key htmlUrl fills this field, so no "downloadUrl" key is read.
	 */
	@SerializedName("htmlUrl")
	public String downloadUrl;
	public String title;
	public String desc;

	public String imageUrl;
	public String description;
	public String name;
	public String createTime;

	public ArrayList<String> clickUrls;
	public ArrayList<String> showUrls;

	public long time;

}
