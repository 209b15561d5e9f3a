/*
 * Response carrying one HomeAccountListInfo in data, plus status fields.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.HomeAccountListInfo;

public class HomeAccountListDTO extends BaseDTO {

    public HomeAccountListInfo data;
}
