/*
 * Turns each received bundle into an analytics event named "_ae" with source "clx", logged through
 * the analytics bridge.
 */
package app.events;

import android.os.Bundle;

import app.analytics.AnalyticsBridge;

public final class AppMeasurementBridge implements BundleListener {
    private final AnalyticsBridge analytics;

    public AppMeasurementBridge(AnalyticsBridge analyticsBridge) {
        this.analytics = analyticsBridge;
    }

    @Override
    public final void onBundle(Bundle bundle) {
        this.analytics.logEvent("clx", "_ae", bundle);
    }
}
