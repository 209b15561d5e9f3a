/*
 * Lazily creates one shared instance whose initializeAllSdk starts the ad SDK: it sets up
 * preferences with the application context, sets the ad server host, then initialises the together
 * manager with an app id.
 */
package com.solrilix.you.application;

import com.ax.ad.cpc.sdk.AxAdConfig;
import com.ax.ad.cpc.util.PreferencesUtils;
import com.ax.mylibrary.AxTogetherManager;

public class InitSdk {

    private static InitSdk initSdk;

    public static InitSdk getInstance() {
        if (initSdk == null) {
            initSdk = new InitSdk();
        }
        return initSdk;
    }

    public void initializeAllSdk() {
        initAxAd();
    }

    /**
     * Reads the context through MyApplication.getInstance(), so it must run after
     * MyApplication.onCreate has stored the instance.
     */
    private void initAxAd() {
        PreferencesUtils.initPrefs(MyApplication.getInstance().getApplicationContext());
        AxAdConfig.getInstance().setHost("http://sample-app.adserver.example/");
        AxTogetherManager.Companion.initialize(MyApplication.getInstance().getApplicationContext(), "YOUR_APP_ID");
    }
}
