/*
 * Waits for the first time MyAccountActivity or MainActivity becomes the current activity. It then
 * asks the application's factory for an activity state machine listener and adds it to the state
 * machine. The lifecycle listener stays registered, but a flag limits the hookup to once per
 * controller instance.
 */
package com.fenlerix.android.controllers.stateMachineListener

import android.app.Activity
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.jump.activity.MyAccountActivity
import com.fenlerix.android.n3.app.ActivityStateMachineListener
import com.fenlerix.android.n3.app.MainActivity
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService
import com.fenlerix.controller.Controller
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine

/**
 * Registers the application's state machine listener once MyAccountActivity or MainActivity is first shown.
 */
class ActivityStateMachineListenerController(
    androidApplicationLifecycleService : AndroidApplicationLifecycleService,
    private val coyoteStateMachine : CoyoteStateMachine) : Controller, AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener {

    init {
        androidApplicationLifecycleService.addListenerWithDelivery(this, true)
    }

    /**
     * Set once and never reset, so later activity changes, including returns to either activity,
     * add no second listener.
     */
    private var mainActivityStarted = false

    override fun onActivityChanged(activity: Activity?) {
        if(activity is MyAccountActivity || activity is MainActivity){
            if(!mainActivityStarted){
                mainActivityStarted = true
                val application = activity.application as ICoyoteNewApplication
                val stateMachineListener: ActivityStateMachineListener = application.getFactory().createActivityStateMachineListener(application)
                coyoteStateMachine.addListener(stateMachineListener)
            }
        }
    }
}
