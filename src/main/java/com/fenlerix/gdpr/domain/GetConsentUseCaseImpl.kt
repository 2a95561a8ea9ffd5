/*
 * Supplies the current consent record by reading it straight from the position store, with no
 * caching or checks.
 */
package com.fenlerix.gdpr.domain

import app.callbacks.ValueSupplier
import mapdata.MapPackage2
import map.position.PositionStore

class GetConsentUseCaseImpl(private val consentRepository: PositionStore): ValueSupplier {
    override fun invoke(): MapPackage2 {
        return consentRepository.getPosition()
    }
}
