package com.solrilix.you.model.home;

import com.solrilix.you.model.MYData;

/**
 * An entry of the scenic image list: picture, title and the page a tap opens.
 */
public class TuJiHomeInfo extends MYData {

    public String img_link;
    public String title;
    public String url_mobile;
}
