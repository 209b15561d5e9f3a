package com.solrilix.you.model.home;

import com.solrilix.you.model.MYData;

/**
 * A picture card with its author; ids names the shared page a tap opens.
 */
public class HomeItemInfo extends MYData {

    public String image;
    public String title;
    public String head_image;
    public String label;
    public String user_name;
    public String ids;
}
