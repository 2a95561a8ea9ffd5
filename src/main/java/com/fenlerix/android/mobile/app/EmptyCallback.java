package com.fenlerix.android.mobile.app;

import download.RouteRenderer;

/**
 * The software downloader createSoftwareDownloader hands out: the mobile app downloads no software
 * update itself, so setup and tearDown do nothing.
 */
final class EmptyCallback implements RouteRenderer {

    @Override
    public void setup() {
    }

    @Override
    public void tearDown() {
    }
}
