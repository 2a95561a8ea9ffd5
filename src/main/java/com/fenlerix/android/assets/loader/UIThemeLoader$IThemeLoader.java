/*
 * Callbacks a UI theme load reports to: start, loading key, installation and error state name.
 */
package com.fenlerix.android.assets.loader;

public interface UIThemeLoader$IThemeLoader {
    void onLoadStarted();

    void onThemeLoading(String key);

    void onThemeInstalled();

    void onThemeError(String state);
}
