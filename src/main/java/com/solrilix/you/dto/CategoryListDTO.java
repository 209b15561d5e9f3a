/*
 * Response whose data is a list of MYPromote entries.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.MYPromote;

import java.util.ArrayList;

public class CategoryListDTO extends BaseDTO {

    public ArrayList<MYPromote> data;
}
