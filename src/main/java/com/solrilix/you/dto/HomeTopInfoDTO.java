/*
 * Response carrying one HomeTopInfo in data, plus status fields.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.home.HomeTopInfo;

public class HomeTopInfoDTO extends BaseDTO {

    public HomeTopInfo data;
}
