package com.fenlerix.android.service.version

import com.fenlerix.android.app.ValriLin
import com.fenlerix.coyote.services.valrilin.ExternalMapVersionUpdater
import com.fenlerix.utils.CoyoteFuture

class DefaultExternalMapVersionUpdater : ExternalMapVersionUpdater, CoyoteFuture.CoyoteFutureListener {

    private var service: ValriLin? = null
    private var mapVersion: String? = null

    override fun updateMapVersion(mapVersion: String) {
        // Kept even without a service, so that onResult can push it once the service arrives.
        this.mapVersion = mapVersion
        service?.let {
            it.updateMapVersion(mapVersion)
        }
    }

    override fun onResult(value: Any?) {
        (value as ValriLin?)?.let {
            service = it
            mapVersion?.let { version ->
                it.updateMapVersion(version)
            }
        }
    }
}
