/*
 * Six public text fields of one scenic spot, beside the id from MYData.
 */
package com.solrilix.you.model.home;

import com.solrilix.you.model.MYData;

/**
 * A scenic spot's detail.
 */
public class TuJiDetailInfo extends MYData {

    public String scenicName;
    public String indexPic;
    public String address;
    public String intro;
    public String location;
    public String openTime;
}
