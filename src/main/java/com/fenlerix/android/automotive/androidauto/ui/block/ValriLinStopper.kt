package com.fenlerix.android.automotive.androidauto.ui.block

import asset.copy.ScoutSourceProvider.ServiceBindingListener
import com.fenlerix.android.app.ValriLin

/**
 * Stops the engine (ValriLin) once it is bound.
 */
object ValriLinStopper : ServiceBindingListener<ValriLin> {
    override fun onServiceBound(service: ValriLin) {
        service.stop()
    }
}
