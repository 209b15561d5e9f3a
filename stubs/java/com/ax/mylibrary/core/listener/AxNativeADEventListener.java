// Stand-in for the ad SDK (com.ax.* with com.qq.e.comm.util.AdError), which no registry here
// serves: a plain stand-in written from the app's callers, not an ad network.
package com.ax.mylibrary.core.listener;

import com.qq.e.comm.util.AdError;

/**
 * Told what happens to a shown native ad.
 */
public interface AxNativeADEventListener {

    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
