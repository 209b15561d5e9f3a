package com.solrilix.you.model;

import java.util.ArrayList;

/**
 * Holds the focus items and the story items of the home list.
 */
public class HomeNewListInfo extends MYData {
	public ArrayList<HomeFocusInfo> focus;
	public ArrayList<HomeStoryInfo> storyData;
}
