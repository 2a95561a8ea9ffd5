package com.fenlerix.android.automotive.androidauto.ui.navigation

import androidx.car.app.HostException
import log.LogDelegate

/**
 * Runnable form of screen.invalidate(); any exception other than HostException still propagates.
 */
class InvalidateScreenTask(private val screen: NavigationScreen) : Runnable{
    // A HostException while invalidating is logged instead of propagated
    override fun run() {
        try {
            screen.invalidate()
        } catch (e: HostException) {
            LogDelegate.logWarning("HostException error when trying to invalidate screen", e)
        }
    }

}
