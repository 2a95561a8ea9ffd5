/*
 * Supplies one title string through a single getter.
 */
package com.fenlerix.android.settings;

public interface SettingsTitleProvider {
    String getTitle();
}
