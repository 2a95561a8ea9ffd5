/*
 * Accepts alert lists and a default frequency in milliseconds, and lets FrequencyUpdateListener
 * objects be registered and removed.
 */
package com.fenlerix.libraries.fcd

interface AlertFrequencyManager {
    fun updateCurrentAlertList(alerts : List<FcdAlert>)
    fun addFrequencyUpdateListener(listener: FrequencyUpdateListener)
    fun removeFrequencyUpdateListener(listener: FrequencyUpdateListener)
    fun updateDefaultFrequency(frequencyMilliseconds: Long)
}
