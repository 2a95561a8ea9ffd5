/*
 * Forwards each list of FCD records from the FCD library to the alerting API, converting every
 * record into the alerting library's model. Completion and errors are only logged.
 */
package com.fenlerix.android.data.fcd

import com.fenlerix.libraries.alerting.model.FcdModel as LibAlertFcdModel
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.fcd.model.FcdModel
import app.core.AlertingApi
import log.LogDelegate

class FcdListObserver(
    private val alertingApi: AlertingApi
) : Observer<List<FcdModel>> {

    override fun onNext(data: List<FcdModel>) {
        // Both the raw and the map-matched location are converted, and the alert ids are passed
        // through unchanged. An empty list maps to an empty list, which is still sent.
        val mappedElements = data.map {
            LibAlertFcdModel(
                it.rawLocation.toLocationModel(),
                it.mapmatchedLocation.toLocationModel(),
                it.alertIds
            )
        }
        alertingApi.sendFcds(mappedElements)
    }

    override fun onComplete() {
        LogDelegate.warn("No more fcds")
    }

    override fun onError(message: String) {
        LogDelegate.debug("An error occurred while getting fcd list from lib: $message")
    }

}
