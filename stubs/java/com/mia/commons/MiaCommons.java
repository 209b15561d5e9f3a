// Stand-in for the maker's commons library (com.mia.commons), not served by any registry:
// MiaCommons, written from the app's callers.
package com.mia.commons;

import android.content.Context;

/**
 * Keeps the application context for the other commons stand-ins.
 */
public final class MiaCommons {

    private static Context sContext;

    private MiaCommons() {
    }

    /** Keeps the application context of {@code context}. */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /** The context given to {@link #init(Context)}, or null before it. */
    public static Context getContext() {
        return sContext;
    }
}
