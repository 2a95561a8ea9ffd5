/*
 * Keeps the tracking event specifier in step with the user's status. Each time the lifecycle
 * service reports a non-null current activity, it asks NewUserSpecifier whether the user is new
 * and picks ONBOARDING or ACCOUNT. Until the first such report, the value stays UNDEFINED.
 */
package com.fenlerix.android.tracking

import android.app.Activity
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService

class BasicEventSpecifier(private val newUserSpecifier: NewUserSpecifier, lifecycleService: AndroidApplicationLifecycleService) : TrackingEventSpecifier {
    override var eventSpecifier: EventSpecifier = EventSpecifier.UNDEFINED
        private set

    init {
        lifecycleService.addListenerWithDelivery(object : AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener {
            override fun onActivityChanged(activity: Activity?) {
                activity?.let {
                    updateEventSpecifier()
                }
            }

        }, true)
    }

    private fun updateEventSpecifier() {
        eventSpecifier = if(newUserSpecifier.isNewUser()) {
            EventSpecifier.ONBOARDING
        } else {
            EventSpecifier.ACCOUNT
        }
    }
}
