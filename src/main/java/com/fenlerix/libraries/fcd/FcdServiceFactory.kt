/*
 * Wires a FcdServiceImpl from one FcdModuleConfiguration, creating new alert-frequency, buffering,
 * emit and enrich managers on each call.
 */
package com.fenlerix.libraries.fcd

import com.fenlerix.libraries.fcd.facade.FcdServiceImpl
import com.fenlerix.libraries.fcd.impl.AlertFrequencyManagerImpl
import com.fenlerix.libraries.fcd.impl.BufferingManagerImpl
import com.fenlerix.libraries.fcd.impl.EmitManagerImpl
import com.fenlerix.libraries.fcd.impl.FcdEnrichManagerImpl
import com.fenlerix.libraries.fcd.model.FcdModuleConfiguration

/**
 * Factory class used to
 * instantiate <b> FcdService </b> implementations.
 */
class FcdServiceFactory {
    /**
     * The companion lets callers use FcdServiceFactory.createFcdService(config) without making a
     * factory instance.
     */
    companion object {
        /**
         * @param config FCD module configuration.
         */
        fun createFcdService(config: FcdModuleConfiguration): FcdService {
            // The alert-frequency and buffering managers both start from
            // defaultRecordingFrequencyInMillis, the emit manager from
            // batchUpdateFrequencyInMillis, and the enrich manager takes no configuration.
            return FcdServiceImpl(
                    config,
                    AlertFrequencyManagerImpl(config.defaultRecordingFrequencyInMillis),
                    BufferingManagerImpl(config.defaultRecordingFrequencyInMillis),
                    EmitManagerImpl(config.batchUpdateFrequencyInMillis),
                    FcdEnrichManagerImpl())
        }
    }
}
