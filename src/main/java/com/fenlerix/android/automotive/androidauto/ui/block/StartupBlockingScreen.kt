/*
 * Car screen shown when a startup check blocks use of the app, with analytics tracking.
 * Construction logs a page view for the GPS, LOGIN and CHECK_EXTEND states. The template's
 * continue action logs a click and then opens the phone activity that matches the state. An
 * optional close action ends the car app. Both actions respond only while the car is parked.
 * Activities are launched through ActivityLauncherFromApplicationService, unless the app is
 * already in the foreground showing some other primary activity.
 */
package com.fenlerix.android.automotive.androidauto.ui.block

import analytics.ButtonClickEvent
import android.app.Activity
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.activity.ActivityHost
import app.carscreen.KoinCarScreen
import com.fenlerix.android.R
import com.fenlerix.android.activity.ICoyoteStartupActivity
import com.fenlerix.android.automotive.androidauto.data.block.StartupCheckStateMachine
import com.fenlerix.android.automotive.androidauto.ui.background.AndroidAutoBackgroundActivity
import com.fenlerix.android.mobile.activity.onboarding.GpsPermissionActivity
import com.fenlerix.android.mobile.activity.galrerio.BackPressedAction
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory
import com.fenlerix.android.mobile.services.activities.ActivityLauncherFromApplicationService
import com.fenlerix.android.mobile.services.operator.OperatorService
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import analytics.PageViewEvent
import org.koin.core.component.get
import org.koin.core.component.inject
import tracking.TrackingService
import app.cytanix.getGalreRioActivityClass
import app.cytanix.putStrategyAndBackAction

/**
 * Title, message and icon are shown as given. The state selects both the tracked events and the
 * activity that continue opens, and showCloseAction decides whether a close button is added.
 */
class StartupBlockingScreen(context: CarContext,
                            private val title: String,
                            private val message: String,
                            @DrawableRes private val iconResId: Int,
                            private val state: StartupCheckStateMachine.State,
                            private val showCloseAction: Boolean): KoinCarScreen(context) {

    private val tracker: TrackingService by inject()
    private val operatorSettings:OperatorService by inject()
    private val featureChecker: FeatureCheckerService by inject()
    /**
     * Resolved eagerly with get() during construction, unlike the lazily injected services above.
     */
    private val foregroundState: ActivityHost = get()

    init {
        // Any other state logs no page view, and its continue action does nothing.
        when (state) {
            StartupCheckStateMachine.State.GPS -> tracker.track(PageViewEvent("no_gps_permission", "blocking_message").addAttribute("origin","android_auto_full"))

            StartupCheckStateMachine.State.LOGIN -> tracker.track(PageViewEvent("no_login", "blocking_message").addAttribute("origin","android_auto_full"))

            StartupCheckStateMachine.State.CHECK_EXTEND -> {
                // CHECK_EXTEND also records the current operator, converted with toString(), as an
                // attribute of the page view.
                val pageViewEvent = PageViewEvent("no_extend", "blocking_message").addAttribute("operator", operatorSettings.getOperator().toString())
                pageViewEvent.addAttribute("origin","android_auto_full")
                tracker.track(pageViewEvent)
            }

            else -> {}
        }

    }

    override fun onGetTemplate(): Template {
        val builder = MessageTemplate.Builder(message)
        builder.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, iconResId)).build())
        builder.setTitle(title)
        val continueAction = Action.Builder()
        continueAction.setTitle(carContext.getString(R.string.continue_text))
        continueAction.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_smartphone_white)).build())
        continueAction.setBackgroundColor(CarColor.PRIMARY)
        // ParkedOnlyOnClickListener runs the lambda only while the vehicle is parked, so the phone
        // activity is never opened while driving.
        continueAction.setOnClickListener(ParkedOnlyOnClickListener.create {
            when (state) {
                StartupCheckStateMachine.State.GPS -> {
                    tracker.track(ButtonClickEvent("continue", "permission", "no_gps_permission").addAttribute("origin","android_auto_full"))

                    startAppFromBackground(GpsPermissionActivity::class.java)
                }

                StartupCheckStateMachine.State.LOGIN -> {
                    tracker.track(ButtonClickEvent("continue", "login", "no_login").addAttribute("origin","android_auto_full"))
                    startAppFromBackground(ICoyoteStartupActivity::class.java)
                }
                StartupCheckStateMachine.State.CHECK_EXTEND -> {
                    tracker.track(ButtonClickEvent("continue", "offer", "no_extend").addAttribute("origin","android_auto_full"))

                    // The intent is given the MY_OFFER strategy and the FINISH back action before
                    // launch, and the target class is chosen by featureChecker.
                    startAppFromBackground(featureChecker.getGalreRioActivityClass()) { intent: Intent ->
                        intent.putStrategyAndBackAction(strategy = DataAccessorStrategyFactory.Strategy.MY_OFFER,
                            backPressAction = BackPressedAction.FINISH)
                    }
                }
                else -> {}
            }
        })
        builder.addAction(continueAction.build())
        if (showCloseAction) {
            val closeAction = Action.Builder()
            closeAction.setTitle(carContext.getString(R.string.close))
            // Also limited to the parked state. It logs the close click and then finishCarApp ends
            // the car app session.
            closeAction.setOnClickListener (ParkedOnlyOnClickListener.create {
                tracker.track(ButtonClickEvent("close", "offer", "no_extend").addAttribute("origin","android_auto_full"))

                carContext.finishCarApp()
            })
            builder.addAction(closeAction.build())
        }
        return builder.build()
    }

    /**
     * The block defaults to a no-op, so callers that need no intent extras can omit it.
     */
    private fun startAppFromBackground(
        activityClass: Class<out Activity>,
        block: (Intent) -> Unit = {}
    ) {
        // Resolved from Koin on each call rather than held as a field.
        val startActivityHadler: ActivityLauncherFromApplicationService = get()
        // Launching is skipped only when the app is in the foreground with a primary activity
        // other than AndroidAutoBackgroundActivity. It proceeds when in the background, when no
        // activity exists, or when the background activity is primary.
        if (foregroundState.isInForeground() && foregroundState.isReady() && foregroundState.getPrimaryActivity() !is  AndroidAutoBackgroundActivity) {
            return
        }

        // The caller's block is passed along with the class, so any intent extras come from that
        // lambda.
        startActivityHadler.launchActivity(activityClass, block)
    }

}
