/*
 * Response carrying one HomeNewListInfo in data, plus status fields.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.HomeNewListInfo;

public class HomeNewListDTO extends BaseDTO {

    public HomeNewListInfo data;
}
