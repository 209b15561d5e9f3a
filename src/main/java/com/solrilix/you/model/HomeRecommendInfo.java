package com.solrilix.you.model;

import java.util.ArrayList;

/**
 * A titled group of books, identified by recommendId.
 */
public class HomeRecommendInfo extends MYData {

	public String title;
	
	public String recommendId;
	
	public ArrayList<BookInfo> books;
}
