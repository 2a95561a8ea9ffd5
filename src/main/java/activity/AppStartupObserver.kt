/*
 * Attaches one state-machine listener, built by the application's module factory, the first time a
 * MainActivity or MyAccountActivity is reported ready. Registration with the host happens in the
 * constructor. After that, the handled flag turns every later ready report into a no-op, so the
 * listener is never added twice.
 */
package activity

import android.app.Activity
import app.activity.ActivityHost
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.app.MainActivity
import com.fenlerix.android.jump.activity.MyAccountActivity
import com.fenlerix.controller.Controller
import statemachine2.StateMachine

class AppStartupObserver(
    androidApplicationLifecycleService: ActivityHost,
    private val coyoteStateMachine: StateMachine
) : Controller, ActivityHost.ActivityReadyListener {
    private var handled: Boolean = false

    init {
        androidApplicationLifecycleService.registerListener(this,true)
    }

    override fun onActivityReady(activity: Activity?) { // null while no activity is in front
        if ((activity is MyAccountActivity
            || activity is MainActivity) && !handled) {
            handled = true
            // The type check above proves activity is non-null here, so the smart cast holds.
            val coyoteApplication = activity.application as ICoyoteNewApplication
            val stateChangeListener = coyoteApplication.getModuleFactory().createActivityStateMachineListener(coyoteApplication)
            coyoteStateMachine.addListener(stateChangeListener)
        }
    }
}
