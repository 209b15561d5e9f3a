/*
 * Response carrying one HomeListInfo in data, plus status fields.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.home.HomeListInfo;

public class HomeListDTO extends BaseDTO {

    public HomeListInfo data;
}
