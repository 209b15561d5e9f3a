// Stand-in for the ad SDK (com.ax.* with com.qq.e.comm.util.AdError), which no registry here
// serves: a plain stand-in written from the app's callers, not an ad network.
package com.ax.mylibrary.core.listener;

import com.ax.mylibrary.core.entity.AxNativeResponse;

/**
 * Told how a native ad request goes.
 */
public interface NativeListener {

    void onAdStartRequest(String adUnitId);

    void onAdFailed(String adUnitId, String failReason);

    void onAdFailedAll();

    void onAdLoaded(String adUnitId, AxNativeResponse response);
}
