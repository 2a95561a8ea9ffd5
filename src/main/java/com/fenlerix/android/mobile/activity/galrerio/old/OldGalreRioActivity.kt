/*
 * Shows an offer screen whose view model is built from the launching intent, and turns the view
 * model's events into results for the caller. Finish, close, discovery and freemium-stop events
 * each end the activity, the last two after setting an exit result code. A store-link event opens
 * the link in an external viewer. The intent also sets how the back button behaves and which path
 * is tracked as a page view on each resume. Drawing is handed to OldDatabindingCanvasDisplayer
 * together with the application's theme resources.
 */
package com.fenlerix.android.mobile.activity.galrerio.old

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.AnimatedActivity
import com.fenlerix.android.mobile.activity.galrerio.BackPressedAction
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory
import com.fenlerix.android.mobile.activity.galrerio.GalreRioActivity
import alert.MapThemeResources
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel
import log.LogDelegate
import analytics.PageViewEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tracking.TrackingService

class OldGalreRioActivity : AnimatedActivity() {

    /**
     * The launching intent is passed as a parameter to the view model's factory, so the view model
     * reads the same extras this activity does.
     */
    private val _galreRioViewModel: OldGalreRioViewModel by viewModel { parametersOf(intent) }

    private var backPressedAction: BackPressedAction? = null
    private val eventTracker : TrackingService by inject()

    override fun onBackPressed() {
        when (backPressedAction) {
            BackPressedAction.NONE -> {}
            // Only an explicit false lets back leave, so while a purchase is running, or before
            // purchasing has any value, the press is ignored.
            BackPressedAction.GO_TO_FREEMIUM -> if (_galreRioViewModel.purchasing.value == false) {
                setResult(RESULT_CANCELED, intent.putExtra("try_and_buy_exit_to_freemium_stop", true))
                finish()
            }
            BackPressedAction.FINISH -> if (_galreRioViewModel.purchasing.value == false) {
                finish()
            }
            else -> LogDelegate.debug("BackPressedAction $backPressedAction is not correct!")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent: Intent = intent
        // The caller stores an enum ordinal here; if the extra is missing, NONE's ordinal is used,
        // so back does nothing.
        val index: Int = intent.getIntExtra("try_and_buy_back_pressed_action_key", BackPressedAction.NONE.ordinal)
        // The ordinal is turned back into a constant by its position, so the caller and this enum
        // must keep the same constant order.
        backPressedAction = BackPressedAction.values()[index]
        val application = application as CoyoteApplication

        _galreRioViewModel.finishEvent.observe(this, Observer { finish() })

        _galreRioViewModel.closeEvent.observe(this, Observer { finish() })

        _galreRioViewModel.discoveryActivated.observe(this, Observer {
            setResult(GalreRioActivity.RESULT_EXIT_TO_DISCOVERY)
            finish()
        })
        _galreRioViewModel.freemiumStop.observe(this, Observer {
            setResult(GalreRioActivity.RESULT_EXIT_TO_FREEMIUM_STOP)
            finish()
        })
        _galreRioViewModel.storeLink.observe(this, Observer {
            // The link is read from the LiveData's current value rather than the observer's
            // argument, and is opened with ACTION_VIEW.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(_galreRioViewModel.storeLink.value)))
        })


        val resources = application.themeViewModel

        OldDatabindingCanvasDisplayer(
            this,
            _galreRioViewModel,
            resources as MapThemeResources
        ).observeCanvas()
    }

    override fun onResume() {
        super.onResume()
        val eventTracker = eventTracker
        // A missing strategy extra falls back to DEFAULT, which is tracked as "profil", for
        // example.
        val path = when(DataAccessorStrategyFactory.Strategy.getStrategyFromCode(intent.getIntExtra("try_and_buy_display_strategy_code", DataAccessorStrategyFactory.Strategy.DEFAULT.value()))) {

            DataAccessorStrategyFactory.Strategy.DEFAULT -> "profil"
            DataAccessorStrategyFactory.Strategy.LOGIN -> "onboarding"
            DataAccessorStrategyFactory.Strategy.MY_OFFER -> "menu"
            DataAccessorStrategyFactory.Strategy.DEEP_LINK -> "deeplink"
        }
        // Runs on every resume, so returning from the opened store link records another page view.
        eventTracker.track(PageViewEvent("offer", path))
    }

}
