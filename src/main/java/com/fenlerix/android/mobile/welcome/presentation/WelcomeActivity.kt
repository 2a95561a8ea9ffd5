/*
 * Runs the welcome screen: it binds the layout to WelcomeViewModel and collects its events while
 * started. A register or login request logs a button click, sets result 11 or 12, plays a fade-out
 * and finishes. Page views are logged on each resume, and back opens a quit confirmation.
 */
package com.fenlerix.android.mobile.welcome.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.WelcomeBinding
import app.shutdown.ShutdownDialog
import analytics.ButtonClickEvent
import analytics.PageViewEvent
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import kotlinx.coroutines.flow.collect
import tracking.TrackingService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeActivity : DispatchingUserEventsActivity() {

    /**
     * The viewModel delegate keeps the same instance across configuration changes, so its init
     * runs only once.
     */
    private val viewModel: WelcomeViewModel by viewModel()
    private val navigator: ShutdownDialog by inject()
    private val analytics: TrackingService by inject()

    /**
     * Without a super call, back never closes the screen by itself; the dialog decides when the
     * fade-out lambda runs.
     */
    override fun onBackPressed() {
        navigator.showQuitConfirmation {
            overridePendingTransition(R.anim.no_anim, R.anim.fadeout)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<WelcomeBinding>(
            this,
            R.layout.activity_welcome
        )
        // The layout's binding expressions need a lifecycle owner to observe and refresh the view
        // model's values.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // Collection pauses while the activity is stopped. The StateFlow delivers its current
        // value first, and on a fresh view model that is Idle, which falls to the else branch.
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                // The result code tells the caller which onboarding screen to open next
                when (event) {
                    is WelcomeEvent.RegisterRequested -> {
                        analytics.track(
                            ButtonClickEvent(
                                buttonName = "register_display",
                                buttonCategory = "register",
                                pageName = "home_page"
                            )
                        )
                        setResult(11)
                        overridePendingTransition(R.anim.no_anim, R.anim.fadeout)
                        finish()
                    }
                    is WelcomeEvent.LoginRequested -> {
                        analytics.track(
                            ButtonClickEvent(
                                buttonName = "login_display",
                                buttonCategory = "login",
                                pageName = "home_page"
                            )
                        )

                        setResult(12)
                        overridePendingTransition(R.anim.no_anim, R.anim.fadeout)
                        finish()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * This runs on every resume, so coming back to this screen counts as another page view.
     */
    override fun onResume() {
        super.onResume()
        analytics.track(
            PageViewEvent(
                pageName = "home_page",
                pageCategory = "onboarding"
            )
        )
    }

    companion object {
        const val NO_RESULT = 0
    }
}
