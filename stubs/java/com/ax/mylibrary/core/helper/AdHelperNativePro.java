// Stand-in for the ad SDK (com.ax.* with com.qq.e.comm.util.AdError), which no registry here
// serves: a plain stand-in written from the app's callers, not an ad network.
package com.ax.mylibrary.core.helper;

import android.app.Activity;

import com.ax.mylibrary.AxTogetherManager;
import com.ax.mylibrary.core.entity.AxNativeResponse;
import com.ax.mylibrary.core.listener.NativeListener;

/**
 * Requests native ads for an activity. Before the SDK is initialized every request fails
 * ({@code onAdFailedAll}); after it, each request starts and loads one blank ad, at once.
 */
public class AdHelperNativePro {

    public static final String AD_UNIT_ID = "native";

    private final Activity mActivity;

    public AdHelperNativePro(Activity activity) {
        mActivity = activity;
    }

    public void getNative(NativeListener listener) {
        if (!AxTogetherManager.Companion.isInitialized(mActivity)) {
            listener.onAdFailedAll();
            return;
        }
        listener.onAdStartRequest(AD_UNIT_ID);
        listener.onAdLoaded(AD_UNIT_ID, new AxNativeResponse());
    }
}
