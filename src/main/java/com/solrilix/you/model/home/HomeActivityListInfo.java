package com.solrilix.you.model.home;

import com.solrilix.you.model.MYData;

/**
 * An activity slot of the home headers: its picture and the uri a tap opens.
 */
public class HomeActivityListInfo extends MYData {

    public String image_url;
    public String url;
}
