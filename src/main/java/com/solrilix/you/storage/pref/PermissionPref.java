package com.solrilix.you.storage.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.mia.commons.MiaCommons;

/**
 * Stored consent: SharedPreferences file {@code permission_pref}, boolean key
 * {@code agree_protocol_privacy} (false until something stores true; nothing in the app does).
 */
public class PermissionPref {

    private static final String PREF_NAME = "permission_pref";
    private static final String KEY_AGREE_PROTOCOL_PRIVACY = "agree_protocol_privacy";

    /**
     * Whether the user has agreed to the privacy protocol.
     */
    public static boolean isAgreeProtocolPrivacy() {
        SharedPreferences prefs = MiaCommons.getContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_AGREE_PROTOCOL_PRIVACY, false);
    }
}
