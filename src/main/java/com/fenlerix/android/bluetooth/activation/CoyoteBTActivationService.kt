/*
 * Implements the Bluetooth activation service by listening to facade and application lifecycle
 * callbacks; stopping the application and changing activity need no handling here.
 */
package com.fenlerix.android.bluetooth.activation

import android.app.Activity
import com.fenlerix.coyote.services.applicationLifecycle.ApplicationLifecycleListener
import com.fenlerix.coyote.services.tracking.models.SimpleTrackEvent

/**
 * [BTActivationService] implementation.
 */
class CoyoteBTActivationService : BTActivationService, BTActivationFacade.BTActivationFacadeListener,
    ApplicationLifecycleListener<Activity> {

    override fun onApplicationStarted() {
        SimpleTrackEvent("BT_settings").addAttribute(
            "activated",
            "false"
        )
        throw NullPointerException()
    }

    override fun onApplicationStopped() {
    }

    override fun onActivityChanged(lastScreenType: Class<out Activity>) {
    }
}
