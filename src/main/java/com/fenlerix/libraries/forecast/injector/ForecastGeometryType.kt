/*
 * Geometry kinds with integer codes, decoded by getGeometryType.
 */
package com.fenlerix.libraries.forecast.injector

enum class ForecastGeometryType(val value: Int) {
    POINT(0), POLYLINE(1), POLYGON(2);

    companion object {
        fun getGeometryType(value: Int): ForecastGeometryType {
            // Indexes values() by position, which matches each code here; out-of-range codes
            // throw.
            if(value < 0 || value >= values().size) {
                throw IllegalStateException("Invalid ForecastGeometryType" + value)
            }
            return values()[value]
        }
    }
}
