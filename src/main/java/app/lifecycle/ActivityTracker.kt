/*
 * Follows the lifecycle callbacks of every activity in the application, registering itself once
 * when built. A count of started activities decides background and foreground switches, which
 * Listener instances receive as onStarted and onStopped. A count of created activities drives
 * isReady and the final teardown. Ready listeners hear every change of the current activity,
 * including null when it pauses.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import app.activity.ActivityHost
import app.activity.ActivityHost.ActivityReadyListener
import com.fenlerix.utils.collections.SafelyIterableArrayList
import observable.Listener

class ActivityTracker(private val application: Application) :
    ActivityHost,
    Application.ActivityLifecycleCallbacks {

    private var startedCount = 0
    private var createdCount = 0
    /**
     * Starts false, so the first start after launch does not call onStarted; only a return from
     * the background does.
     */
    private var inBackground = false
    private var currentActivity: Activity? = null
    private var lastResumedActivity: Activity? = null
    private val lifecycleListeners = ArrayList<Listener<Activity>>()
    private val foregroundListeners = SafelyIterableArrayList<ActivityReadyListener>()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun notifyBackgroundListeners() {
        for (listener in lifecycleListeners) {
            listener.onStopped()
        }
    }

    private fun notifyActivityListeners() {
        for (listener in foregroundListeners) {
            listener.onActivityReady(currentActivity)
        }
    }

    override fun getApplicationContext(): Context = application.applicationContext
    override fun getHostActivity(): Activity? = currentActivity
    override fun getPrimaryActivity(): Activity? = lastResumedActivity
    override fun isReady(): Boolean = createdCount > 0
    override fun isInForeground(): Boolean = !inBackground

    override fun registerListener(listener: ActivityReadyListener, notifyCurrent: Boolean) {
        foregroundListeners.add(listener)
        // With notifyCurrent, the listener is called at once with the current activity, which is
        // null if none is resumed.
        if (notifyCurrent) listener.onActivityReady(currentActivity)
    }

    override fun addListener(listener: Listener<Activity>) {
        lifecycleListeners.add(listener)
    }

    override fun unregisterListener(listener: ActivityReadyListener) {
        foregroundListeners.remove(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Every activity created in the app gets the keep-screen-on window flag.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        createdCount++
    }

    override fun onActivityDestroyed(activity: Activity) {
        // When the last created activity is destroyed, listeners get onStopped whatever
        // inBackground already was, then setType with that activity's class.
        if (--createdCount == 0) {
            inBackground = true
            notifyBackgroundListeners()
            for (listener in lifecycleListeners) {
                listener.setType(activity::class.java)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the paused activity is the current one: if B resumed before A pauses,
        // currentActivity stays B. lastResumedActivity is kept, so getPrimaryActivity still
        // returns the last resumed one.
        if (activity == currentActivity) {
            currentActivity = null
            notifyActivityListeners()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        lastResumedActivity = activity
        notifyActivityListeners()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no op
    }

    override fun onActivityStarted(activity: Activity) {
        // Android starts the next activity before stopping the previous one, so moving between
        // activities keeps startedCount above 0 and nothing fires; only a rise from 0 to 1 after a
        // background switch calls onStarted.
        if (++startedCount == 1 && inBackground) {
            inBackground = false
            for (listener in lifecycleListeners) {
                listener.onStarted()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0 && !inBackground) {
            inBackground = true
            notifyBackgroundListeners()
        }
    }
}
