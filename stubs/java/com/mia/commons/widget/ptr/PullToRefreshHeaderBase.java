// Stand-in for the maker's commons library (com.mia.commons): widget.ptr.PullToRefreshHeaderBase,
// written from the app's callers.
package com.mia.commons.widget.ptr;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The header shown above a {@link PullToRefreshBase}'s content while it is pulled or refreshing;
 * told each change of state.
 */
public abstract class PullToRefreshHeaderBase extends FrameLayout {
    public static final int STATE_RESET = 0;       // hidden / idle
    public static final int STATE_PULL = 1;        // pulled, not far enough yet
    public static final int STATE_RELEASE = 2;     // pulled past the header's height
    public static final int STATE_REFRESHING = 3;  // refreshing

    public PullToRefreshHeaderBase(Context context) {
        super(context);
    }

    public abstract void onStateChanged(int state);
}
