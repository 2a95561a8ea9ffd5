/*
 * Exposes the app configuration's FCD timings as the library's module configuration. Each getter
 * reads the document on every access and falls back to 20 000 ms when fcdConfig or the field is
 * missing. For example, batch_update_frequency_ms of 5000 gives 5000L, and a missing fcdConfig
 * gives 20000L.
 */
package com.fenlerix.android.data.fcd

import com.fenlerix.android.data.common.AppConfigurationDocument
import com.fenlerix.libraries.fcd.model.FcdModuleConfiguration

internal class FcdConfigurationProvider(private val appConfiguration: AppConfigurationDocument) : FcdModuleConfiguration {

    companion object {
        /**
         * 20 * 1000L evaluates to 20 000 milliseconds, as a Long so it matches the getters' type.
         */
        internal const val FCD_DEFAULT_BATCH_UPDATE_FREQUENCY = 20 * 1000L
        internal const val FCD_DEFAULT_RECORDING_UPDATE_FREQUENCY = 20 * 1000L
    }

    override val batchUpdateFrequencyInMillis: Long get() =
        appConfiguration.appConfigurationInfo.fcdConfig?.batchUpdateFrequency?.toLong() ?: FCD_DEFAULT_BATCH_UPDATE_FREQUENCY

    override val defaultRecordingFrequencyInMillis: Long get() =
        appConfiguration.appConfigurationInfo.fcdConfig?.recordingFrequency?.toLong() ?: FCD_DEFAULT_RECORDING_UPDATE_FREQUENCY
}
