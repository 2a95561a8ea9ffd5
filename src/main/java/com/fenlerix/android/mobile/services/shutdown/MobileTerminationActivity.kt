/*
 * Shuts the app down as soon as this activity is created. The shutdown subject is completed first
 * so that listeners are notified, then the task's activities are finished, the application's
 * terminate hook runs, and the process exits with status 0.
 */
package com.fenlerix.android.mobile.services.shutdown

import android.annotation.SuppressLint
import android.os.Bundle
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.data.shutdown.ShutdownNotifierService
import com.fenlerix.android.activity.ICoyoteNewApplication
import org.koin.android.ext.android.inject
import kotlin.system.exitProcess

class MobileTerminationActivity : DispatchingUserEventsActivity() {

    private val shutdownNotifier: ShutdownNotifierService by inject()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inform inner services that termination has been initialized
        shutdownNotifier.shutdownSubject.onComplete()
        finishAffinity()
        (applicationContext as ICoyoteNewApplication).terminate()
        exitProcess(0)
    }
}
