/*
 * Feeds a position stream from the provider into LiveData that the UI observes. onResume starts
 * the provider and subscribes on the given scheduler, onPause stops the provider, and onCleared
 * disposes the subscription.
 */
package com.fenlerix.navigation.viewmodels.eta

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.positioning3.PositionProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import app.guidance.eta.TrafficStatus
import viewmodel2.ObservableViewModel

class GuidanceEtaViewModel(private val etaDisplayerService:PositionProvider,private val scheduler: Scheduler):ObservableViewModel(){
    private var subscription: Disposable? = null
    private val etaLiveData = MutableLiveData<TrafficStatus>()
    private val etaData = etaLiveData

    override fun onCleared() {
        subscription?.dispose()
        subscription = null
    }
    fun onResume() {
        etaDisplayerService.start()
        // Disposing the old subscription first keeps repeated onResume calls from stacking
        // subscribers that would each post the same emission.
        subscription?.dispose()
        subscription = etaDisplayerService.positions
            .observeOn(scheduler)
            .subscribe { etaLiveData.postValue(it) }
    }
    /**
     * The subscription is left in place, so it runs again once onResume restarts the provider.
     */
    fun onPause() {
        etaDisplayerService.stop()
    }
    fun getEta():LiveData<TrafficStatus> = etaData

}
