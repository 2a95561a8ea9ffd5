/*
 * Hosts the try-and-buy screen. onCreate reads how back presses behave from the launching intent,
 * turns view model events into results and finishes, and hands layout choice to CanvasBinder. A
 * purchase returns RESULT_OK with an empty intent. Other exits return RESULT_CANCELED with the
 * launching intent carrying a skipped or exit-to-freemium-stop flag. Back presses are ignored
 * while a purchase is in progress.
 */
package com.fenlerix.android.mobile.activity.galrerio

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.AnimatedActivity
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel
import alert.MapThemeResources
import tracking.TrackingService
import app.cytanix.getStrategyFromIntent
import app.cytanix.getStrategyName
import analytics.PageViewEvent
import extensions.toViewModelParameters
import log.LogDelegate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GalreRioActivity : AnimatedActivity() {

    private val galreRioViewModel: GalreRioViewModel by viewModel { intent.toViewModelParameters() }
    private val analyticsTrackerDelegate = inject<TrackingService>()
    /**
     * Null until onCreate runs, and a null value reaches the else branch of onBackPressed, which
     * only logs.
     */
    private var backPressedAction: BackPressedAction? = null

    override fun onBackPressed() {
        when(backPressedAction) {
            BackPressedAction.NONE -> {
                // do nothing
            }
            BackPressedAction.FINISH -> {
                // The purchase state is read at the moment of the press, so a press during a
                // purchase is swallowed rather than queued.
                if (!galreRioViewModel.uiState.value.isPurchaseInProgress) {
                    finish()
                }
            }
            BackPressedAction.GO_TO_FREEMIUM -> {
                if (!galreRioViewModel.uiState.value.isPurchaseInProgress) {
                    // putExtra returns the launching intent itself, so the caller gets its
                    // original extras back plus this flag.
                    setResult(Activity.RESULT_CANCELED, intent.putExtra(KEY_TRY_AND_BUY_EXIT_TO_FREEMIIUM_STOP, true))
                    finish()
                }
            }
            else-> LogDelegate.debug("BackPressedAction $backPressedAction is not correct!")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looks the action up by ordinal, with NONE when the extra is missing; for example, a
        // caller passing FINISH.ordinal gets FINISH, while an int outside the enum's range throws.
        backPressedAction = BackPressedAction.values()[intent.getIntExtra(KEY_BACK_PRESSED_ACTION, BackPressedAction.NONE.ordinal)]

        // The cast throws if the application object is not a CoyoteApplication.
        val coyoteApplication = application as CoyoteApplication
        galreRioViewModel.events.observe(this, Observer {
            when(it) {
                // Routing through onBackPressed makes a close request follow the same back-press
                // rules, including the purchase-in-progress check.
                GalreRioViewModel.ViewEvent.CloseEvent-> onBackPressed()
                GalreRioViewModel.ViewEvent.FinishEvent-> {
                    setResult(Activity.RESULT_CANCELED, intent.putExtra(KEY_TRY_AND_BUY_SKIPPED, true))
                    finish()
                }
                is GalreRioViewModel.ViewEvent.GoToFreemiumStop -> {
                    if (it.shouldGoToFreemium) {
                        setResult(Activity.RESULT_CANCELED, intent.putExtra(KEY_TRY_AND_BUY_EXIT_TO_FREEMIIUM_STOP, true))
                        finish()
                    }
                }
                is GalreRioViewModel.ViewEvent.GoToStore -> {
                    try {
                        // This local intent shadows the activity's intent inside this block.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(it.storeUrl)
                        startActivity(intent)
                        // The screen finishes only after the store view starts; if no app can open
                        // the URL, it stays open.
                        finish()
                    } catch (e: ActivityNotFoundException) {
                        LogDelegate.debug("unable to redirect application to ${it.storeUrl}")
                    }
                }
                is GalreRioViewModel.ViewEvent.HasPurchased -> {
                    // A false value is ignored and the screen stays open.
                    if (it.hasPurchased) {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                }
            }
        })

        // The non-null cast throws if getThemeViewModel returns null or another type, even though
        // CanvasBinder itself accepts null.
        CanvasBinder(
            activity = this,
            viewModel = galreRioViewModel,
            themeViewModel = coyoteApplication.getThemeViewModel() as MapThemeResources
        ).bind()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen records a further page view.
        analyticsTrackerDelegate.value.track(PageViewEvent(
            "offer",
            intent.getStrategyFromIntent().getStrategyName()
        ))
    }

    companion object {
        // see onBackPressed for interaction description
        const val KEY_BACK_PRESSED_ACTION = "try_and_buy_back_pressed_action_key"
        /**
         * Flag set on the result intent when the view model sends FinishEvent.
         */
        const val KEY_TRY_AND_BUY_SKIPPED = "try_and_buy_skipped"
        const val KEY_TRY_AND_BUY_EXIT_TO_FREEMIIUM_STOP = "try_and_buy_exit_to_freemium_stop"
        // Result codes the older try-and-buy screen finishes with.
        const val RESULT_EXIT_TO_DISCOVERY = Activity.RESULT_FIRST_USER
        const val RESULT_EXIT_TO_FREEMIUM_STOP = Activity.RESULT_FIRST_USER + 1
    }
}
