/*
 * Builds the localization service; each call returns a new DummyLocalizationService instance.
 */
package com.fenlerix.libraries.common.service.localization

class LocalizationServiceFactory {
    companion object {
        fun createLocalizationService(): DummyLocalizationService {
            return DummyLocalizationService()
        }
    }
}
