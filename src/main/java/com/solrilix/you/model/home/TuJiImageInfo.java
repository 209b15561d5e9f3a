package com.solrilix.you.model.home;

import com.solrilix.you.model.MYData;

/**
 * One scenic image; create_time is epoch milliseconds as text.
 */
public class TuJiImageInfo extends MYData {

    private static final long serialVersionUID = 1L;
    public String path;
    public String location;
    public String create_time;
}
