/*
 * Response carrying one HomeProductListInfo in data, plus status fields.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.home.HomeProductListInfo;

public class HomeProductListDTO extends BaseDTO {

    public HomeProductListInfo data;
}
