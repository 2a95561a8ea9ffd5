/*
 * Derives one recording period in milliseconds from the active alerts and pushes it to registered
 * listeners. The period is the smallest enrichFrequencyMilliseconds among the current alerts, or
 * the default when there are none. For example, with a default of 1000 and alerts at 500 and 2000,
 * it becomes 500; with an empty list it falls back to 1000. Listeners are told only when the value
 * actually changes.
 */
package com.fenlerix.libraries.fcd.impl

import com.fenlerix.libraries.fcd.AlertFrequencyManager
import com.fenlerix.libraries.fcd.FcdAlert
import com.fenlerix.libraries.fcd.FrequencyUpdateListener

/**
 * Handle frequency of recording
 * by default record FCD at the default frequency.
 * But if one alert got an upper recording frequency, update the global recording frequency.
 */
class AlertFrequencyManagerImpl(defaultFrequency: Long) : AlertFrequencyManager {
    /**
     * Assigning this property directly does not recompute or notify anyone; only
     * updateDefaultFrequency does.
     */
    var defaultFrequency: Long = defaultFrequency
    private var currentFrequency: Long = defaultFrequency
    private val listeners: MutableList<FrequencyUpdateListener> = mutableListOf()

    private var currentAlerts: List<FcdAlert> = listOf()

    private fun computeNewFrequency() {
        val minimumFrequency = currentAlerts.asSequence()
                .map { it.enrichFrequencyMilliseconds }
                .minOrNull() ?: defaultFrequency

        // An unchanged result is a no-op, so resending the same alerts causes no listener calls.
        if (minimumFrequency != currentFrequency) {
            notifyFrequencyUpdated(minimumFrequency)
            currentFrequency = minimumFrequency
        }
    }

    private fun notifyFrequencyUpdated(frequency: Long) {
        listeners.forEach {
            it.updateFrequency(frequency)
        }
    }

    override fun addFrequencyUpdateListener(listener: FrequencyUpdateListener) {
        listeners.add(listener)
        // A new listener gets the current period at once rather than waiting for the next change.
        listener.updateFrequency(this.currentFrequency)
    }
    override fun removeFrequencyUpdateListener(listener: FrequencyUpdateListener) {
        listeners.remove(listener)
    }

    override fun updateCurrentAlertList(alertList: List<FcdAlert>) {
        // The list is copied, so later changes to the caller's list do not alter the computed
        // frequency.
        this.currentAlerts = alertList.toList()
        computeNewFrequency()
    }
    override fun updateDefaultFrequency(frequency: Long) {
        this.defaultFrequency = frequency
        computeNewFrequency()
    }
}
