/*
 * Response whose news items arrive in a list named newslist, not data.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.NewsItemInfo;

import java.util.ArrayList;

public class HomeNewsListDTO extends BaseDTO {

    public ArrayList<NewsItemInfo> newslist;
}
