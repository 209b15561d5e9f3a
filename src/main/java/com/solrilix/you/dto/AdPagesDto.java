/*
 * Response carrying one AdPagesModel in data, plus BaseDTO's status fields.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.AdPagesModel;

public class AdPagesDto extends BaseDTO{

	private static final long serialVersionUID = 1L;
	public AdPagesModel data;

}
