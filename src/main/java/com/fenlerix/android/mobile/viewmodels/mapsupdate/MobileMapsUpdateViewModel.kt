package com.fenlerix.android.mobile.viewmodels.mapsupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.u_2
import androidx.lifecycle.ViewModel
import app.map.offline2.MapManager
import app.status.EnabledProvider
import log.LogDelegate

class MobileMapsUpdateViewModel(offlineMapsService: MapManager) : ViewModel(), EnabledProvider {
    companion object {
        var instance: MobileMapsUpdateViewModel? = null
    }

    /**
     * Starts false, so the provider reports disabled until observeBusy emits.
     */
    private var updateAvailableData = u_2(false)

    init {
        offlineMapsService.observeBusy().subscribe({ value ->
            updateAvailableData.j(value)
        }, {
            // On error the last value stays and only a debug line is logged.
            LogDelegate.debug("Error while subscribing on manualMapUpdateAvailableObservable")
        })
    }

    override fun getEnabled(): LiveData<Boolean> = updateAvailableData

}
