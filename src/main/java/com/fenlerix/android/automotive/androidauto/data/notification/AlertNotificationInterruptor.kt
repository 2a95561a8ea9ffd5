package com.fenlerix.android.automotive.androidauto.data.notification

import io.reactivex.Observable

/**
 * Allow to know if we should interrupt coyote notifications during sessions
 */
interface AlertNotificationInterruptor {
    /**
     * Allow an observer to know if we have an alert summary or not
     * @return : True if we have an alert, false otherwise.
     */
    fun observeInterruptions(): Observable<Boolean>
}
