/*
 * Exposes close and retry requests as LiveData events: a screen calls a trigger method, and
 * observers of the matching event react.
 */
package com.fenlerix.android.mobile.viewmodels.freemium

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MobileFreemiumStopViewModel: ViewModel() {

    private val closeTrigger = MutableLiveData<Unit>()
    val closeEvent: LiveData<Unit> = closeTrigger

    private val retryTrigger = MutableLiveData<Unit>()
    val retryEvent: LiveData<Unit> = retryTrigger

    /**
     * setValue must be called on the main thread.
     */
    fun triggerClose() {
        closeTrigger.setValue(Unit)
    }

    fun triggerRetry() {
        retryTrigger.setValue(Unit)
    }

}
