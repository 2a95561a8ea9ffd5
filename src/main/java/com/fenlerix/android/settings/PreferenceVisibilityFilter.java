/*
 * Decides per preference key whether a preference stays on a settings page.
 */
package com.fenlerix.android.settings;

public interface PreferenceVisibilityFilter {
    boolean isVisible(String str);
}
