package com.solrilix.you.model;

/**
 * A bottom bar icon of TabBarIconDto. Nothing reads its fields yet, so only the id of MYData is kept.
 */
public class MYTabBarIcon extends MYData {
}
