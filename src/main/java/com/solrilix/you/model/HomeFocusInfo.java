package com.solrilix.you.model;

/**
 * A focus item with a title, an image and a target url.
 */
public class HomeFocusInfo extends MYData {

	public String title_pic1;
	
	public String title;
	
	public String url;

}
