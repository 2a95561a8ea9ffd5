/*
 * One alert geometry: a typed point list with optional highlight and forecast data.
 */
package com.fenlerix.coyote.services.alerting

interface GeometryData {
    val geometryType: GeometryType
    val points: List<AlertPointModel>
    val highlight: HighlightInformationModel?
    val forecast: ForecastInformationModel?
    val userRestitutionId: Int
}
