/*
 * Adapts the mobile webview screen's data binding to WebviewActivityHolder, so that loading a URL
 * also sets that URL as the bound page title before the web view starts loading it.
 */
package com.fenlerix.android.mobile.viewfactory.webview;

import com.fenlerix.android.databinding.ActivityWebviewMobileBinding;
import com.fenlerix.androidCommons.view.webview.WebviewActivityHolder;

public class MobileWebviewActivityHolder implements WebviewActivityHolder {

    private final ActivityWebviewMobileBinding binding;

    public MobileWebviewActivityHolder(ActivityWebviewMobileBinding binding) {
        this.binding = binding;
    }

    @Override
    public void loadUrl(String url) {
        binding.setPageTitle(url);
        binding.webviewWebview.loadUrl(url);
    }

}
