/*
 * Builds AlertingProfileImpl instances from a document provider, a language service and a locale
 * service that are all supplied once at construction.
 */
package com.fenlerix.libraries.alertingprofile.factory

import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.alertingprofile.facade.AlertingProfileImpl
import com.fenlerix.libraries.common.provider.CoyoteDocumentId
import com.fenlerix.libraries.common.provider.DocumentProvider
import com.fenlerix.libraries.common.service.LanguageService
import com.fenlerix.libraries.common.service.LocaleService

class AlertingProfileFactoryImpl(
    private val documentProvider: DocumentProvider<CoyoteDocumentId>,
    private val languageService: LanguageService,
    private val localeService: LocaleService
) : AlertingProfileFactory {
    /**
     * Each call returns a new AlertingProfileImpl, and every such instance receives the same three
     * injected services.
     */
    override fun create(): AlertingProfile {
        return AlertingProfileImpl(documentProvider, languageService, localeService)
    }
}
