// Stand-in for the maker's commons library (com.mia.commons): utils.UIUtils, written from the
// app's callers.
package com.mia.commons.utils;

import android.content.Context;
import android.content.res.Resources;

import com.mia.commons.MiaCommons;

/**
 * Sizes and resource look-ups against the context given to {@link MiaCommons#init(Context)}.
 */
public final class UIUtils {

    private UIUtils() {
    }

    private static Resources resources() {
        Context context = MiaCommons.getContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dp2px(float dp) {
        return Math.round(dp * resources().getDisplayMetrics().density);
    }

    /** The id resource called {@code name} in the app's package, or 0 when there is none. */
    public static int getIdByName(String name) {
        Context context = MiaCommons.getContext();
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getScreenWidth() {
        return resources().getDisplayMetrics().widthPixels;
    }
}
