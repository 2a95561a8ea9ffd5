package com.fenlerix.android.automotive.androidauto.ui.block

import asset.copy.ScoutSourceProvider.ServiceBindingListener
import com.fenlerix.android.app.ValriLin

/**
 * Stops the bound service. The bound object must be a ValriLin, or the cast throws.
 */
object ValriLinStopper : ServiceBindingListener {
    override fun onServiceBound(service: Any) {
        (service as ValriLin).stop()
    }
}
