package com.fenlerix.android.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.window.HelpUrlProvider;

import com.fenlerix.android.tracking.ICoyoteTracker;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingActivityEnum;

/**
 * Shows a web page of the service (help, terms, privacy policy, statistics, shop) in a web view.
 * The page comes in the "url_to_load" extra; the "activity.name" extra names the page for the
 * tracking. Subclasses add their JavaScript bridge in configureWebView and may supply a chrome
 * client.
 */
public class ICoyoteWebViewActivity extends DispatchingUserEventsActivity {

    public static final String EXTRA_URL_TO_LOAD = "url_to_load";
    public static final String EXTRA_ACTIVITY_NAME = "activity.name";

    /**
     * The pages a caller names in the "activity.name" extra, by their tracking key.
     */
    public enum WebViewActivityName {
        MY_STATS("MyStats"),
        WEB_SHOP("WebShop");

        private final String key;

        WebViewActivityName(String key) {
            this.key = key;
        }

        public String get() {
            return key;
        }
    }

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        WebChromeClient chromeClient = createWebChromeClient();
        if (chromeClient != null) {
            webView.setWebChromeClient(chromeClient);
        }
        configureWebView(webView);
        setContentView(webView);

        TrackingActivityEnum page = TrackingActivityEnum.findByName(getIntent().getStringExtra(EXTRA_ACTIVITY_NAME));
        if (page != null) {
            Tracker.getInstance().trackActivity(page, ICoyoteTracker.ActivityEvent.PUSH);
        }
        String url = getIntent().getStringExtra(EXTRA_URL_TO_LOAD);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Lets a subclass add its JavaScript bridge or listeners before the page loads.
     */
    protected void configureWebView(WebView webView) {
    }

    /**
     * The chrome client of the web view; none by default.
     */
    protected WebChromeClient createWebChromeClient() {
        return null;
    }

    /**
     * Back goes back in the page history first, and leaves the activity once there is none.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * An intent that opens the terms of use.
     */
    public static Intent createTermsIntent(Context context) {
        Intent intent = new Intent(context, ICoyoteWebViewActivity.class);
        displayCgu(intent);
        return intent;
    }

    /**
     * Fills the intent of this activity so that it shows the terms of use.
     */
    public static void displayCgu(Intent intent) {
        intent.putExtra(EXTRA_URL_TO_LOAD, HelpUrlProvider.INSTANCE.cguUrl());
    }

    public static void prepareCguLaunch(Intent intent) {
        displayCgu(intent);
    }

    public static void launch(Intent intent) {
        displayCgu(intent);
    }

    /**
     * Fills the intent of this activity so that it shows the privacy policy.
     */
    public static void displayPolicy(Intent intent) {
        intent.putExtra(EXTRA_URL_TO_LOAD, HelpUrlProvider.INSTANCE.privacyUrl());
    }

    public static void showPolicy(Intent intent) {
        displayPolicy(intent);
    }

    public static void configurePolicyIntent(Intent intent) {
        displayPolicy(intent);
    }

    public static void prepareIntent(Intent intent) {
        displayPolicy(intent);
    }
}
