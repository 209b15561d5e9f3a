/*
 * Response whose data is a list of inner KeyWordInfo objects, each holding one label.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.MYData;

import java.util.ArrayList;

public class KeyWordInfoDTO extends BaseDTO {

    public ArrayList<KeyWordInfo> data;

	public class KeyWordInfo extends MYData {
        public String label;
    }
}
