/*
 * Lets a holder be asked to load a given URL.
 */
package com.fenlerix.androidCommons.view.webview;

public interface WebviewActivityHolder {

    void loadUrl(String url);
}
