/*
 * Supplies a reroute title string and a reroute message string.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute;

public interface RerouteTexts {
    public String getTitle();
    public String getMessage();
}
