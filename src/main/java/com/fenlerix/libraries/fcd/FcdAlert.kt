package com.fenlerix.libraries.fcd

/**
 * Defines the enrichment frequency for FCD records enriching purpose
 */
data class FcdAlert(val alertId: String, val enrichFrequencyMilliseconds: Long)
