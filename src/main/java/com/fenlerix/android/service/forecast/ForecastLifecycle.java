/*
 * Lifecycle contract for forecast work, with separate start and stop calls.
 */
package com.fenlerix.android.service.forecast;

public interface ForecastLifecycle {
    void start();
    
    void stop();
}
