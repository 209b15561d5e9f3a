package com.solrilix.you.model;

/**
 * The signed-in user's info. Nothing reads its fields yet, so only the id of MYData is kept.
 */
public class UserInfoAd extends MYData {
}
