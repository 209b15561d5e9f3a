/*
 * Response carrying one TuJiHomeList in data, plus status fields.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.home.TuJiHomeList;

public class TuJiHomeDTO extends BaseDTO {

	public TuJiHomeList data;
}
