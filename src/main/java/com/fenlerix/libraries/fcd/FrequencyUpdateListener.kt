/*
 * Callback that receives a new frequency, given in milliseconds.
 */
package com.fenlerix.libraries.fcd

interface FrequencyUpdateListener {
    fun updateFrequency(frequencyMilliseconds: Long)
}
