package com.fenlerix.coyote.services.valrilin

/**
 * Type of filter.
 */

enum class FilterType {
    /**
     * Displays only the map filters.
     */
    MAP,
    /**
     * Displays only the forecast filters.
     */
    FORECAST,
    /**
     * Displays only the guidance filters.
     */
    GUIDANCE
}
