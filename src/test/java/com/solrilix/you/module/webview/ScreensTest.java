/*
 * Opens the web view screen through UiNavigation's two web page entry points, then checks the url
 * its web view loaded and which title the header shows after the page reports its own. With a
 * fixed title the header keeps the given one; without it, the title the page reports replaces the
 * header. A uri passed to startActivityWithUri leaves as an ACTION_VIEW intent carrying that uri
 * as its data.
 */
package com.solrilix.you.module.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrilix.you.R;
import com.solrilix.you.utils.UiNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Web pages: UiNavigation's web page intents start the web view with its url and title, and a uri
 * goes out as a VIEW intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void webPagesLoadTheUrlUnderTheFixedOrThePageTitleAndUrisGoOutAsViewIntents() {
        Application app = RuntimeEnvironment.getApplication();
        UiNavigation.startWebViewActivity(app, "http://m.example/v/1", true, "视频详情");
        WebViewActivity fixed = start(shadowOf(app).getNextStartedActivity());
        WebView fixedView = fixed.findViewById(R.id.web_view);
        assertEquals("http://m.example/v/1", shadowOf(fixedView).getLastLoadedUrl());
        // Simulates the page reporting its title through the chrome client the activity set on its
        // web view.
        shadowOf(fixedView).getWebChromeClient().onReceivedTitle(fixedView, "Page title");
        // The fixed title wins over the page's own.
        assertEquals("视频详情", title(fixed));

        UiNavigation.startWebViewActivity(app, "http://m.example/s/2");
        WebViewActivity own = start(shadowOf(app).getNextStartedActivity());
        WebView ownView = own.findViewById(R.id.web_view);
        assertEquals("http://m.example/s/2", shadowOf(ownView).getLastLoadedUrl());
        shadowOf(ownView).getWebChromeClient().onReceivedTitle(ownView, "Page title");
        // Without a fixed title, the header follows the page.
        assertEquals("Page title", title(own));

        UiNavigation.startActivityWithUri(app, "http://m.example/a/1");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://m.example/a/1", view.getDataString());
    }

    private static WebViewActivity start(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so the url is already loaded
        // when the checks read it.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static String title(WebViewActivity activity) {
        return ((TextView) activity.findViewById(R.id.header_title)).getText().toString();
    }
}
