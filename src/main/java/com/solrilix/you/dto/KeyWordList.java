/*
 * Data object holding a list of hot-word strings.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.MYData;

import java.util.ArrayList;

public class KeyWordList extends MYData {
    public ArrayList<String> hotWords;
}
