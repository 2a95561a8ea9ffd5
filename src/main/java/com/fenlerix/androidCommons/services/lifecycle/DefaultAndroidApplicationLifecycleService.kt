/*
 * Tracks the front activity and whether the app is in the foreground by registering for the
 * application's activity callbacks when constructed. Counts of created and started activities
 * decide when the app goes to background, which is reported to the ApplicationLifecycleListener
 * list, while each resume or pause of the front activity is pushed to the service listeners.
 * Counts are only right if this service is built before any activity is created.
 */
package com.fenlerix.androidCommons.services.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import com.fenlerix.androidCommons.activity.BackgroundActivity
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService
import com.fenlerix.coyote.services.applicationLifecycle.ApplicationLifecycleListener
import com.fenlerix.utils.collections.SafelyIterableArrayList

class DefaultAndroidApplicationLifecycleService(private val application: Application)
    : AndroidApplicationLifecycleService, Application.ActivityLifecycleCallbacks {
    private val lifecycleListeners = ArrayList<ApplicationLifecycleListener<Activity>>()
    private val serviceListeners = SafelyIterableArrayList<AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener>()
    private var activityCount: Int = 0 // created and not yet destroyed activities.
    /**
     * Activities between onStart and onStop; reaching 0 switches the app to background.
     */
    private var startedActivityCount: Int = 0

    /**
     * Starts false, so the app counts as foreground before any activity starts; set true when
     * either counter falls to 0.
     */
    private var background = false

    private var resumedActivity: Activity? = null
    /**
     * Unlike resumedActivity it is never cleared on pause, so requireActivity still returns the
     * most recent activity after it leaves the front.
     */
    private var lastResumedActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun getApplicationContext(): Context = application.applicationContext

    override fun isInForeground(): Boolean {
        return !background
    }

    override fun removeListener(listener: AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener) {
        serviceListeners.remove(listener)
    }

    override fun addListener(listener: AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener) {
        serviceListeners.add(listener)
    }

    override fun addListenerWithDelivery(listener: AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener, deliverImmediately: Boolean) {
        serviceListeners.add(listener)
        if (deliverImmediately) {
            // Hands over the current front activity, which is null between a pause and the next
            // resume.
            listener.onActivityChanged(this.resumedActivity)
        }
    }

    override fun getActivity(): Activity? {
        return resumedActivity
    }

    override fun requireActivity(): Activity? {
        return lastResumedActivity
    }

    override fun addListener(listener: ApplicationLifecycleListener<Activity>) {
        lifecycleListeners.add(listener)
    }

    override fun isRunning(): Boolean {
        return activityCount > 0
    }

    private fun notifyEnteredBackground() {
        for (listener: ApplicationLifecycleListener<Activity> in lifecycleListeners) {
            listener.onApplicationStopped()
        }
    }

    private fun notifyServiceListeners() {
        for (listener: AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener in serviceListeners) {
            listener.onActivityChanged(resumedActivity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Every activity created after registration keeps the screen on.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activityCount++
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        if (startedActivityCount == 1 && background && activity !is BackgroundActivity) {
            background = false
            for (listener: ApplicationLifecycleListener<Activity> in lifecycleListeners) {
                listener.onApplicationStarted()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        this.resumedActivity = activity
        this.lastResumedActivity = activity
        notifyServiceListeners()
    }

    override fun onActivityPaused(activity: Activity) {
        // Only a pause of the tracked activity clears it; a pause arriving after another activity
        // already resumed changes nothing.
        if (activity == resumedActivity) {
            resumedActivity = null
            notifyServiceListeners()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--

        if (startedActivityCount == 0 ) {
            // The flag stops a second background report when onActivityDestroyed also sees its
            // counter reach 0.
            if ( !background ) {
                background = true
                notifyEnteredBackground()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityCount--
        if (activityCount == 0) {
            if (!background) {
                background = true

                notifyEnteredBackground()
            }

            // After the last activity is destroyed, listeners get its class whether or not
            // background was just reported.
            for ( listener in lifecycleListeners ) {
                listener.onActivityChanged(activity.javaClass)
            }
        }
    }
}
