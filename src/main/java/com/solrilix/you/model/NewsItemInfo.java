package com.solrilix.you.model;

/**
 * One entry of the news list. Nothing reads its fields yet, so only the id of MYData is kept.
 */
public class NewsItemInfo extends MYData {
}
