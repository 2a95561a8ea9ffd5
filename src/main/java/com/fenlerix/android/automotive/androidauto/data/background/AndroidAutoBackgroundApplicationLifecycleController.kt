/*
 * Keeps the phone on AndroidAutoBackgroundActivity for as long as this controller lives. At
 * construction, if the current activity is neither that screen nor in the exempt list, it launches
 * it, registers for activity changes and reports visibility true. Later, every change to a
 * non-exempt activity starts the background screen again. Screens in the exempt list, such as
 * startup, login, onboarding, sync and billing, can stay in front. destroy() reverses all of this:
 * it reports visibility false, unregisters and finishes the background screen if it is current.
 */
package com.fenlerix.android.automotive.androidauto.data.background

import android.app.Activity

import com.android.billingclient.api.ProxyBillingActivity
import com.fenlerix.android.automotive.androidauto.data.AndroidAutoController
import com.fenlerix.android.automotive.androidauto.data.lifecycle.ExternalLifecycleNotifier
import com.fenlerix.android.automotive.androidauto.ui.background.AndroidAutoBackgroundActivity
import com.fenlerix.android.activity.ICoyoteStartupActivity
import com.fenlerix.android.mobile.activity.forgottenPassword.ForgottenPasswordActivity
import com.fenlerix.android.mobile.activity.login.LoginActivity
import com.fenlerix.android.mobile.activity.login.RegisterActivity
import com.fenlerix.android.mobile.activity.onboarding.DualSimActivity
import com.fenlerix.android.mobile.activity.onboarding.GpsPermissionActivity
import com.fenlerix.android.mobile.activity.operators.TurnOffWifiActivity
import com.fenlerix.android.mobile.activity.galrerio.RemoteDbSyncActivity
import com.fenlerix.android.mobile.activity.galrerio.GalreRioActivity
import com.fenlerix.android.mobile.welcome.presentation.WelcomeActivity
import com.fenlerix.android.mobile.phoneRegistration.AskPhoneNumberActivity
import com.fenlerix.android.mobile.services.activities.ActivityLauncherFromApplicationService
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService

class AndroidAutoBackgroundApplicationLifecycleController(
    private val activityOperations: AsyncActivityOperationService,
    private val lifecycleService: AndroidApplicationLifecycleService,
    private val externalNotifier: ExternalLifecycleNotifier,
    private val activityLauncher: ActivityLauncherFromApplicationService
) : AndroidAutoController, AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener {

    /**
     * Matched by exact class through javaClass, so a subclass of a listed activity is not exempt.
     */
    private val exemptActivities: List<Class<out Activity>> = listOf(
        ICoyoteStartupActivity::class.java,
        WelcomeActivity::class.java,
        AndroidAutoBackgroundActivity::class.java,
        LoginActivity::class.java,
        RegisterActivity::class.java,
        DualSimActivity::class.java,
        ForgottenPasswordActivity::class.java,
        TurnOffWifiActivity::class.java,
        AskPhoneNumberActivity::class.java,
        GalreRioActivity::class.java,
        RemoteDbSyncActivity::class.java,
        GpsPermissionActivity::class.java,
        ProxyBillingActivity::class.java
    )

    init {
        lifecycleService.requireActivity()?.let { activity ->
            if (activity !is AndroidAutoBackgroundActivity && !exemptActivities.contains(activity.javaClass)) {
                activityLauncher.launchActivity(AndroidAutoBackgroundActivity::class.java)
            }
        }
        lifecycleService.addListenerWithDelivery(this, true)
        externalNotifier.onVisibilityChanged(true)
    }

    override fun onActivityChanged(newActivity: Activity?) {
        newActivity?.let { activity ->
            if (!exemptActivities.contains(activity.javaClass)) {
                activityOperations.startActivity(AndroidAutoBackgroundActivity::class.java, false)
            }
        }
    }

    override fun destroy() {
        externalNotifier.onVisibilityChanged(false)
        // The listener is removed before the background screen is finished. Otherwise the activity
        // that surfaces after finish() would trigger onActivityChanged and relaunch it.
        lifecycleService.removeListener(this)
        lifecycleService.requireActivity()?.let { activity ->
            if (activity is AndroidAutoBackgroundActivity) {
                activity.finish()
            }
        }
    }
}
