/*
 * Delivers the external map version to a ValriLin service that may arrive after the version does.
 * Both updateMapVersion and onValueReady store their input and forward the version when the other
 * half is present. So the newest version reaches the service whichever call comes first.
 */
package com.fenlerix.android.service.version

import com.fenlerix.android.app.ValriLin
import com.fenlerix.coyote.services.valrilin.ExternalMapVersionUpdater
import com.fenlerix.utils.CoyoteFuture

class DefaultExternalMapVersionUpdater : ExternalMapVersionUpdater, CoyoteFuture.CoyoteFutureListener<ValriLin> {

    private var service: ValriLin? = null
    private var mapVersion: String? = null

    override fun updateMapVersion(mapVersion: String) {
        // Kept even without a service, so that onValueReady can push it once the service arrives.
        this.mapVersion = mapVersion
        service?.let {
            it.updateExternalMapVersion(mapVersion)
        }
    }

    override fun onValueReady(value: ValriLin) {
        value.let {
            service = it
            mapVersion?.let { version ->
                it.updateExternalMapVersion(version)
            }
        }
    }
}
