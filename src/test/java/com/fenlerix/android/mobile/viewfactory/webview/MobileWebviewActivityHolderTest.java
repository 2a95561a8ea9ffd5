/*
 * Checks that a URL passed to the holder's loadUrl is loaded in the WebView held by the binding
 * the holder wraps. Robolectric's shadow web view shows what was loaded without any network
 * access.
 */
package com.fenlerix.android.mobile.viewfactory.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fenlerix.android.databinding.ActivityWebviewMobileBinding;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.utils.VoidAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MobileWebviewActivityHolder: a page asked for through the holder is loaded in the screen's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileWebviewActivityHolderTest {

    @Test
    public void loadUrlLoadsThePageInTheWebView() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        WebView webView = new WebView(context);
        // The binding class leaves its variable setters and binding hooks abstract, so this
        // anonymous subclass gives them empty bodies; the web view passed to its constructor is
        // the same object the assertion inspects afterward.
        ActivityWebviewMobileBinding binding = new ActivityWebviewMobileBinding(null, root, 0, root, webView, new RelativeLayout(context)) {
            @Override public void setThemeViewModel(MobileThemeViewModel themeViewModel) { }
            @Override public void setPageTitle(String pageTitle) { }
            @Override public void setRightAction(VoidAction rightAction) { }
            @Override public void setLeftAction(VoidAction leftAction) { }
            @Override protected void executeBindings() { }
            @Override public boolean hasPendingBindings() { return false; }
            @Override public void invalidateAll() { }
            @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
            @Override public boolean setVariable(int variableId, Object value) { return false; }
        };

        new MobileWebviewActivityHolder(binding).loadUrl("https://example.com/help");

        // The shadow records the last URL handed to loadUrl, so the exact string, path included,
        // must match.
        assertEquals("https://example.com/help", shadowOf(webView).getLastLoadedUrl());
    }
}
