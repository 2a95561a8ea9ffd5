package com.fenlerix.coyote.services.applicationLifecycle

/**
 * Interface to implement to be notified of the Application current lifecycle status
 */
interface ApplicationLifecycleListener<T: Any> {
    fun onApplicationStarted()

    /**
     * Receives the class, not the instance, of the activity now shown, bounded by T.
     */
    fun onActivityChanged(activityClass: Class<out T>)

    fun onApplicationStopped()
}
