package com.solrilix.you.model;

/**
 * The user that the phone log-in answers. Nothing reads its fields yet, so only the id of MYData is kept.
 */
public class UserInfo extends MYData {
}
