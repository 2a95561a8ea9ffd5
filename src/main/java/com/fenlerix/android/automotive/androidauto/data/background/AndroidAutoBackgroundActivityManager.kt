/*
 * Keeps the phone showing AndroidAutoBackgroundActivity while the car session runs, except over a
 * fixed list of activity classes that may stay in front. On creation it checks the current host
 * activity once. It then listens for each activity that becomes ready and starts the background
 * activity whenever that activity's class is not in the list. The toggle listener gets true on
 * creation and false on destroy. Destroy also finishes the background activity if it is the
 * current host.
 */
package com.fenlerix.android.automotive.androidauto.data.background

import android.app.Activity
import com.android.billingclient.api.ProxyBillingActivity
import com.fenlerix.android.activity.ICoyoteStartupActivity
import com.fenlerix.android.automotive.androidauto.data.Destroyable
import com.fenlerix.android.automotive.androidauto.ui.background.AndroidAutoBackgroundActivity
import com.fenlerix.android.mobile.activity.forgottenPassword.ForgottenPasswordActivity
import com.fenlerix.android.mobile.activity.gdpr.MobileGdprActivity
import com.fenlerix.android.mobile.activity.login.LoginActivity
import com.fenlerix.android.mobile.activity.login.RegisterActivity
import com.fenlerix.android.mobile.activity.onboarding.DualSimActivity
import com.fenlerix.android.mobile.activity.onboarding.FreemiumStopActivity
import com.fenlerix.android.mobile.activity.onboarding.GpsPermissionActivity
import com.fenlerix.android.mobile.activity.operators.TurnOffWifiActivity
import com.fenlerix.android.mobile.activity.galrerio.RemoteDbSyncActivity
import com.fenlerix.android.mobile.activity.galrerio.GalreRioActivity
import com.fenlerix.android.mobile.activity.galrerio.old.OldGalreRioActivity
import com.fenlerix.android.mobile.activity.galrerio.old.OldGalreRioDetailActivity
import com.fenlerix.android.mobile.phoneRegistration.AskPhoneNumberActivity
import com.fenlerix.android.mobile.services.activities.ActivityLauncherFromApplicationService
import com.fenlerix.android.mobile.welcome.presentation.WelcomeActivity
import app.activity.ActivityHost
import app.activityrequest.RequestDispatcher
import listeners.ToggleListener

class AndroidAutoBackgroundActivityManager(
    private val asyncActivityOperationService: RequestDispatcher,
    private val androidApplicationLifecycleService: ActivityHost,
    private val externalLifecycleNotifier: ToggleListener,
    private val activityLauncherFromApplicationService: ActivityLauncherFromApplicationService
    ) : Destroyable, ActivityHost.ActivityReadyListener {

    /**
     * Matched by exact runtime class through contains(), so subclasses of these activities are not
     * treated as allowed.
     */
    private val allowedActivities = listOf(
        ICoyoteStartupActivity::class.java,
        WelcomeActivity::class.java, 
        AndroidAutoBackgroundActivity::class.java,
        LoginActivity::class.java,
        RegisterActivity::class.java,
        DualSimActivity::class.java,
        ForgottenPasswordActivity::class.java,
        TurnOffWifiActivity::class.java,
        AskPhoneNumberActivity::class.java,
        OldGalreRioActivity::class.java,
        GalreRioActivity::class.java,
        OldGalreRioDetailActivity::class.java,
        RemoteDbSyncActivity::class.java,
        GpsPermissionActivity::class.java,
        ProxyBillingActivity::class.java,
        MobileGdprActivity::class.java,
        FreemiumStopActivity::class.java
    )

    init {

        // If about to be back on mobile ui, open new background activity first
        androidApplicationLifecycleService.getHostActivity()?.let {
            // A host that is already the background activity, or a subclass of it, needs nothing;
            // any other host is replaced only when its class is not in the list.
            if (it !is AndroidAutoBackgroundActivity) {
                if (!allowedActivities.contains(it.javaClass)) {
                    activityLauncherFromApplicationService.launchActivity(AndroidAutoBackgroundActivity::class.java)
                }
            }
        }
        // Registering after the initial check hands every later activity to onActivityReady.
        androidApplicationLifecycleService.registerListener(this, false)
        externalLifecycleNotifier.onStateChanged(true)
    }

    override fun onActivityReady(activity: Activity?) {
        activity?.let {
            // A null activity is ignored and an allowed class is left in front; anything else
            // triggers an asynchronous start of the background activity.
            if (!allowedActivities.contains(it.javaClass)) {
                asyncActivityOperationService.startActivityClass(AndroidAutoBackgroundActivity::class.java,
                    false)
            }
        }
    }

    override fun destroy() {
        externalLifecycleNotifier.onStateChanged(false)
        // Unregistering before finishing keeps this listener from reacting to the activity that
        // surfaces after the background activity closes.
        androidApplicationLifecycleService.unregisterListener(this)
        // Only the background activity is finished; any other host activity stays open.
        androidApplicationLifecycleService.getHostActivity()?.let {
            if (it is AndroidAutoBackgroundActivity) {
                it.finish()
            }
        }
    }
}
