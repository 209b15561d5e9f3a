// Stand-in for the ad SDK (com.ax.* with com.qq.e.comm.util.AdError), which no registry here
// serves: a plain stand-in written from the app's callers, not an ad network.
package com.ax.mylibrary;

import android.content.Context;

/**
 * Starts the SDK. Until {@code Companion.initialize} runs for the current application, native
 * ad requests fail.
 */
public final class AxTogetherManager {

    public static final Companion Companion = new Companion();

    private AxTogetherManager() {
    }

    /** The SDK's entry points. */
    public static final class Companion {

        private Context mApplication;

        private Companion() {
        }

        public void initialize(Context context, String appId) {
            mApplication = context.getApplicationContext();
        }

        /** True once initialize ran with the application that {@code context} belongs to. */
        public boolean isInitialized(Context context) {
            return mApplication != null && context != null
                    && mApplication == context.getApplicationContext();
        }
    }
}
