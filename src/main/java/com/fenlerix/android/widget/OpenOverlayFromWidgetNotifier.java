/*
 * Entry point through which a widget asks for the overlay to open.
 */
package com.fenlerix.android.widget;

public interface OpenOverlayFromWidgetNotifier {
    void notifyOpenOverlay();
}
