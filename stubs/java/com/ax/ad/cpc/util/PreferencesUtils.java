// Stand-in for the ad SDK (com.ax.* with com.qq.e.comm.util.AdError), which no registry here
// serves: a plain stand-in written from the app's callers, not an ad network.
package com.ax.ad.cpc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the SDK's preference file.
 */
public final class PreferencesUtils {

    private static SharedPreferences sPrefs;

    private PreferencesUtils() {
    }

    public static void initPrefs(Context context) {
        sPrefs = context.getSharedPreferences("ax_ad_prefs", Context.MODE_PRIVATE);
    }
}
