/*
 * Supplies the batch update and default recording periods, both in milliseconds.
 */
package com.fenlerix.libraries.fcd.model

interface FcdModuleConfiguration {
    val batchUpdateFrequencyInMillis: Long
    val defaultRecordingFrequencyInMillis: Long
}
