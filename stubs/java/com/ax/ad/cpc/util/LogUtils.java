// Stand-in for the ad SDK (com.ax.* with com.qq.e.comm.util.AdError), which no registry here
// serves: a plain stand-in written from the app's callers, not an ad network.
package com.ax.ad.cpc.util;

import android.util.Log;

/**
 * The SDK's debug log.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d("AxAd", String.valueOf(message));
    }
}
