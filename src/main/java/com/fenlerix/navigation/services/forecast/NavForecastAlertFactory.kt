/*
 * Holds one shared constant, a default index of zero.
 */
package com.fenlerix.navigation.services.forecast

object NavForecastAlertFactory {
    const val DEFAULT_INDEX = 0
}
