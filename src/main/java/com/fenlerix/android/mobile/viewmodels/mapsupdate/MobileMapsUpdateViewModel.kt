/*
 * Exposes the map manager's busy state as LiveData for an EnabledProvider consumer: init
 * subscribes to observeBusy and posts each value over the initial false, and subscription errors
 * are only logged.
 */
package com.fenlerix.android.mobile.viewmodels.mapsupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.map.offline2.MapManager
import app.status.EnabledProvider
import log.LogDelegate

class MobileMapsUpdateViewModel(offlineMapsService: MapManager) : ViewModel(), EnabledProvider {
    companion object {
        var instance: MobileMapsUpdateViewModel? = null
    }

    private var updateAvailableData = MutableLiveData(false)

    init {
        // postValue accepts values from any thread and delivers them on the main thread.
        offlineMapsService.observeBusy().subscribe({ value ->
            updateAvailableData.postValue(value)
        }, {
            LogDelegate.debug("Error while subscribing on manualMapUpdateAvailableObservable")
        })
    }

    override fun getEnabled(): LiveData<Boolean> = updateAvailableData

}
