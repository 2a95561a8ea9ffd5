package com.fenlerix.android.mobile.app;

import download.RouteRenderer;

/**
 * Declares no methods, so every RouteRenderer method it offers comes from the interface's
 * defaults; createSoftwareDownloader hands this out.
 */
final class EmptyCallback implements RouteRenderer {
}
