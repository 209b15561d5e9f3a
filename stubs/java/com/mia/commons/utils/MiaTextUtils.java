// Stand-in for the maker's commons library (com.mia.commons): utils.MiaTextUtils, written from
// the app's callers.
package com.mia.commons.utils;

import com.mia.commons.MiaCommons;

/**
 * Reads strings through the context given to MiaCommons.init.
 */
public final class MiaTextUtils {

    private MiaTextUtils() {
    }

    public static String getString(int resId) {
        return MiaCommons.getContext().getString(resId);
    }
}
