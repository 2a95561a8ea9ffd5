/*
 * Internal singleton holding UNSET, a shared constant equal to zero.
 */
package com.fenlerix.android.icoyote.services.forecast

internal object ForecastAlertDataMapper {

    const val UNSET = 0
}
