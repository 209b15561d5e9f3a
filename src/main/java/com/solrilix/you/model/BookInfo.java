/*
 * Book record with metadata, read progress, status, a list of type labels and the latest catalogue
 * entry. getTypeString joins the labels into one display string.
 */
package com.solrilix.you.model;

import java.util.ArrayList;

public class BookInfo extends MYData {

	public String name;
	public String author;

	public String imageUrl;

	public String description;

	public String desc;

	public String readProgress;

	public String publishTime;

	public String downloadUrl;

	public int status;

	public String createTime;

	public String statusName;

	public ArrayList<String> typeList;

	public Catalogue latest_catalogue;

	public String getTypeString(){
		if (typeList == null || typeList.isEmpty()){
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i<typeList.size(); i++){
			// The separator goes before every label except the first, so [a, b, c] becomes "a / b
			// / c". A null or empty list gives "".
			if (i != 0){
				sb.append(" / ");
			}
			sb.append(typeList.get(i));
		}
		return sb.toString();
	}

	public class Catalogue extends MYData{
		public String chapter;
		public String chapter_name;
		public String update_time;
	}
}
