/*
 * Shows one line of text naming the pull state that PullToRefreshHeaderBase reports through
 * onStateChanged: one text for release, one for refreshing, and a shared one for pull, reset and
 * any other value.
 */
package com.solrilix.you.uiwidget.ptr;

import android.content.Context;
import android.widget.TextView;

import com.mia.commons.widget.ptr.PullToRefreshHeaderBase;
import com.solrilix.you.R;

/**
 * The app's pull-to-refresh header: one line of text that names the pull state.
 */
public class PullToRefreshHeader extends PullToRefreshHeaderBase {

    private final TextView mStateView;

    public PullToRefreshHeader(Context context) {
        super(context);
        inflate(context, R.layout.pull_to_refresh_header, this);
        mStateView = findViewById(R.id.ptr_header_text);
        // Sets the reset text at once, so the header has a label before the base class reports any
        // state.
        onStateChanged(STATE_RESET);
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case STATE_RELEASE:
                mStateView.setText("松开刷新");
                break;
            case STATE_REFRESHING:
                mStateView.setText("正在刷新…");
                break;
            case STATE_PULL:
            case STATE_RESET:
            default:
                mStateView.setText("下拉刷新");
                break;
        }
    }
}
