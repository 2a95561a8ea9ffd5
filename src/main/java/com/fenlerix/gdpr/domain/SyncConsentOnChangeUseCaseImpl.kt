/*
 * Rebuilds the stored consent when the incoming version differs from the stored one. It reads
 * footer, title and subtitle from the label provider and compares the incoming minor, build and
 * major with the stored record's version. On any difference, or a stored path of "0", it saves a
 * fresh record stamped with the current epoch seconds. It then raises the sync flag before
 * triggering the upload, so a successful send clears the flag afterwards rather than being
 * overwritten by it.
 */
package com.fenlerix.gdpr.domain

import app.callbacks.BooleanConsumer
import app.callbacks.CallbackAction
import app.callbacks.ResultConsumer
import app.consent.ConsentModel
import consent.ConsentVersion
import mapdata.MapVersion
import map.position.LabelProvider
import map.position.PositionStore

class SyncConsentOnChangeUseCaseImpl(private val consentRepository: PositionStore,
                                     private val gdprUserInfoRepository: LabelProvider,
                                     private val sendConsentUseCase: CallbackAction,
                                     private val shouldSyncConsentUseCase: BooleanConsumer):
    ResultConsumer {
    override fun accept(versionChange: MapVersion) {
        val footer = gdprUserInfoRepository.footer
        // No consent is written unless the footer is non-empty and not "0".
        if (footer != "0" && footer.length > 0) {
            // Smart-casts the input so minor, build and major can be read; callers must pass a
            // ConsentVersion.
            versionChange as ConsentVersion
            val version = versionChange.minor
            val snapshot = versionChange.build
            val label = versionChange.major
            val currentConsent = consentRepository.getPosition()
            val userConsentVersion = currentConsent.path
            // A stored path of "0" forces a rewrite even when all three version parts match.
            if (userConsentVersion == "0" ||
                version != currentConsent.getVersion().minor ||
                snapshot != currentConsent.getVersion().build ||
                label != currentConsent.getVersion().major
            ) {
                val _name = gdprUserInfoRepository.title
                val type = footer
                val blurb = gdprUserInfoRepository.subtitle
                val now = (System.currentTimeMillis() / 1000).toInt()
                val newConsent = ConsentModel(
                    _name,
                    type,
                    blurb,
                    now,
                    ConsentVersion(
                        version,
                        snapshot,
                        label,
                        1
                    )
                )
                consentRepository.setPosition(newConsent)
                setShouldSyncConsent()
                sendConsent()
            }
        }
    }

    private fun setShouldSyncConsent() {
        shouldSyncConsentUseCase.accept(true)
    }

    private fun sendConsent() {
        sendConsentUseCase()
    }
}
