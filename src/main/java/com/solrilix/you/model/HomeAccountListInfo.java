package com.solrilix.you.model;

import java.util.ArrayList;

/**
 * Groups the account entries with their story items.
 */
public class HomeAccountListInfo extends MYData {
    public ArrayList<AccountInfo> author;
    public ArrayList<HomeStoryInfo> storyList;
}
