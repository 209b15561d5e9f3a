// Stand-in for the ad SDK (com.ax.* with com.qq.e.comm.util.AdError), which no registry here
// serves: a plain stand-in written from the app's callers, not an ad network.
package com.ax.ad.cpc.sdk;

/**
 * The SDK's settings: only the ad host.
 */
public final class AxAdConfig {

    private static final AxAdConfig INSTANCE = new AxAdConfig();

    private String mHost;

    private AxAdConfig() {
    }

    public static AxAdConfig getInstance() {
        return INSTANCE;
    }

    public void setHost(String host) {
        mHost = host;
    }
}
