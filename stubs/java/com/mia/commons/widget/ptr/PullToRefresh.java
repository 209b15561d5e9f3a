// Stand-in for the maker's commons library (com.mia.commons): widget.ptr.PullToRefresh, written
// from the app's callers.
package com.mia.commons.widget.ptr;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Holds the generator of the headers that every {@link PullToRefreshBase} shows.
 */
public final class PullToRefresh {

    public interface HeaderGenerator {
        PullToRefreshHeaderBase makeHeader(Context context);
    }

    private static HeaderGenerator sGenerator;

    private PullToRefresh() {
    }

    public static void init(HeaderGenerator generator) {
        sGenerator = generator;
    }

    /** A header from the generator, or a plain text header when none was set. */
    static PullToRefreshHeaderBase makeHeader(Context context) {
        PullToRefreshHeaderBase header = sGenerator != null ? sGenerator.makeHeader(context) : null;
        return header != null ? header : new TextHeader(context);
    }

    /** The fallback header: one line of text, 56dp tall. */
    private static final class TextHeader extends PullToRefreshHeaderBase {
        private final TextView mText;

        TextHeader(Context context) {
            super(context);
            mText = new TextView(context);
            mText.setGravity(Gravity.CENTER);
            int height = Math.round(56 * context.getResources().getDisplayMetrics().density);
            addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }

        @Override
        public void onStateChanged(int state) {
            switch (state) {
                case STATE_PULL:
                    mText.setText("下拉刷新");
                    break;
                case STATE_RELEASE:
                    mText.setText("松开刷新");
                    break;
                case STATE_REFRESHING:
                    mText.setText("正在刷新…");
                    break;
                default:
                    mText.setText("");
                    break;
            }
        }
    }
}
