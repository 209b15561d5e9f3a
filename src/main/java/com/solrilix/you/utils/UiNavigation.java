package com.solrilix.you.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.solrilix.you.module.webview.WebViewActivity;

/**
 * Where the app's taps lead: its own web page view, or whatever app handles a uri.
 */
public class UiNavigation {

    /**
     * Opens the url in the app's web page view, titled with the page's own title.
     */
    public static void startWebViewActivity(Context context, String url) {
        startWebViewActivity(context, url, false);
    }

    public static void startWebViewActivity(Context context, String url, boolean useFixedTitle) {
        startWebViewActivity(context, url, useFixedTitle, null);
    }

    /**
     * Opens the url in the app's web page view; with useFixedTitle the header shows title and
     * keeps it, without it the header shows the page's own title.
     */
    public static void startWebViewActivity(Context context, String url, boolean useFixedTitle, String title) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_USE_FIXED_TITLE, useFixedTitle);
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title);
        start(context, intent);
    }

    /**
     * Sends a VIEW intent on the uri; an empty uri, or one that no app handles, does nothing.
     */
    public static void startActivityWithUri(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.d("no activity for " + intent);
        }
    }
}
