/*
 * Response carrying one HomeBookShelf in data, plus status fields.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.HomeBookShelf;

public class HomeBookShelfDTO extends BaseDTO {

	public HomeBookShelf data;
}
