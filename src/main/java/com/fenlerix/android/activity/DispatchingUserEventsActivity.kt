package com.fenlerix.android.activity

import android.view.MotionEvent

import com.fenlerix.androidCommons.activity.AbstractAsyncOperationActivity
import interaction.UserInteractionTracker
import org.koin.java.KoinJavaComponent.get

/**
 * This abstract class is an activity have access to [UserInteractionTracker].
 * Each activity that need to track user action should extend this class.
 */
abstract class DispatchingUserEventsActivity : AbstractAsyncOperationActivity() {
    /**
     * Only ACTION_DOWN counts, so a gesture records one interaction rather than one per move
     * event. The event is always passed on.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            get(UserInteractionTracker::class.java).recordInteraction()
        }
        return super.dispatchTouchEvent(ev)
    }
}
