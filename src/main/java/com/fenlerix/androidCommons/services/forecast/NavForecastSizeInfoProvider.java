package com.fenlerix.androidCommons.services.forecast;

/**
 * Provides current alert width information
 */
public interface NavForecastSizeInfoProvider {

    /**
     * Listener interface for detecting alert width changes
     */
    interface NavForecastSizeListener {
    }

}
