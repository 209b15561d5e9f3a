/*
 * Response carrying a KeyWordList of hot words in data.
 */
package com.solrilix.you.dto;

public class KeyWordListDTO extends BaseDTO {

    public KeyWordList data;
}
