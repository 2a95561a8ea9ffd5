/*
 * Value-equal triple of road id, reference kilometre and road direction.
 */
package com.fenlerix.coyote.services.alerting

data class ForecastInformationModel(val roadId: Int, val refKm: Int, val roadDirection: Int)
