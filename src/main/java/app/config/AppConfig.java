/*
 * Holds a fixed attempt limit of 30 alongside a supplied Distance2 source.
 */
package app.config;

import app.measure.Distance2;

public final class AppConfig {
    public final Distance2 source;

    public final int maxAttempts = 30;

    public AppConfig(Distance2 source) {
        this.source = source;
    }
}
