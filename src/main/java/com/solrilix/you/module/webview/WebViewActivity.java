package com.solrilix.you.module.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrilix.you.R;
import com.solrilix.you.module.base.BaseActivity;

/**
 * The app's web page view: a header and a WebView loading the {@link #EXTRA_URL} extra. With
 * {@link #EXTRA_USE_FIXED_TITLE} the header shows {@link #EXTRA_TITLE}; without it, the page's own
 * title once the page reports it.
 */
public class WebViewActivity extends BaseActivity {

    /** String: the url to load. */
    public static final String EXTRA_URL = "url";
    /** boolean: show {@link #EXTRA_TITLE} instead of the page's title. */
    public static final String EXTRA_USE_FIXED_TITLE = "use_fixed_title";
    /** String: the fixed title. */
    public static final String EXTRA_TITLE = "title";

    private WebView mWebView;
    private boolean mUseFixedTitle;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mUseFixedTitle = getIntent().getBooleanExtra(EXTRA_USE_FIXED_TITLE, false);
        initTitleBar();

        mWebView = findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!mUseFixedTitle) {
                    mHeader.getTitleTextView().setText(title);
                }
            }
        });

        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        mHeader.getTitleTextView().setText(mUseFixedTitle ? getIntent().getStringExtra(EXTRA_TITLE) : "");
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
