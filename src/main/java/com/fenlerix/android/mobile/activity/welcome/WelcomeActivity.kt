/*
 * Shows the onboarding welcome screen: it binds the layout to WelcomeViewModel and observes three
 * of that view model's LiveData streams. Two boolean streams end the activity with a distinct
 * result code when they emit true, and the third puts the view model's ExoPlayer into the layout's
 * player view. The lifecycle callbacks prepare and stop that player at points chosen by Android
 * version, each resume records a page view, and Back opens the exit-confirmation dialog instead of
 * closing the screen.
 */
package com.fenlerix.android.mobile.activity.welcome

import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.lordevia.android.preference.BonusPopupListener
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.automotive.androidauto.ui.background.KoinLocator
import com.fenlerix.android.databinding.ActivityWelcomeBinding
import com.fenlerix.android.mobile.activity.onboarding.OnboardingTracker
import com.fenlerix.android.mobile.services.shutdown.DialogExitService
import com.fenlerix.android.mobile.viewmodels.welcome.WelcomeViewModel
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.PageViewTrackEvent
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.Util
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel

class WelcomeActivity : DispatchingUserEventsActivity() {

    companion object {
        const val defaultValue = 0

        /**
         * Called for every value of skipEnabledLiveData, and false does nothing. True tracks the
         * login event, sets result code 12, finishes and fades out, so the caller can tell this
         * exit from the register one, which uses 11.
         */
        private fun handleLoginResult(activity: WelcomeActivity, result: Boolean) {
            if (result) {
                OnboardingTracker.track("login_display", "login", "home_page", activity.getTrackingService())
                activity.setResult(12)
                activity.finish()
                activity.overridePendingTransition(R.anim.no_anim, R.anim.fadeout)
            }
        }

        /**
         * Same steps as handleLoginResult, driven by continueEnabledLiveData, tracking the
         * register event and returning result code 11.
         */
        private fun handleRegisterResult(activity: WelcomeActivity, result: Boolean) {
            if (result) {
                OnboardingTracker.track("register_display", "register", "home_page", activity.getTrackingService())
                activity.setResult(11)
                activity.finish()
                activity.overridePendingTransition(R.anim.no_anim, R.anim.fadeout)
            }
        }

        /**
         * The safe calls make this do nothing once onDestroy has cleared binding.
         */
        private fun attachPlayer(activity: WelcomeActivity, player: SimpleExoPlayer?) {
            activity.binding?.playerView?.player = player
        }
    }

    /**
     * No locking is used, since the view model is only read from main-thread lifecycle callbacks
     * and observers.
     */
    private val viewModelLazy: Lazy<WelcomeViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            getViewModel(null, { ViewModelOwner.from(this) }, WelcomeViewModel::class, null)
        }

    private val dialogExitServiceLazy: Lazy<DialogExitService> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinLocator.of(this).get(DialogExitService::class, null, null) }
    private val trackingServiceLazy: Lazy<TrackingService> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinLocator.of(this).get(TrackingService::class, null, null) }

    /**
     * Nullable so onDestroy can drop the view hierarchy; every use goes through a safe call.
     */
    private var binding: ActivityWelcomeBinding? = null

    private fun getTrackingService() = trackingServiceLazy.value
    private fun getViewModel() = viewModelLazy.value

    override fun onBackPressed() {
        dialogExitServiceLazy.value.showExitConfirmation(BonusPopupListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // load into binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)

        binding?.lifecycleOwner = this

        //observe viewModel actions
        getViewModel().run {
            skipEnabledLiveData.observe(this@WelcomeActivity, Observer { handleLoginResult(this@WelcomeActivity, it) })
            continueEnabledLiveData.observe(this@WelcomeActivity, Observer { handleRegisterResult(this@WelcomeActivity, it) })
            playerLiveData.observe(this@WelcomeActivity, Observer { attachPlayer(this@WelcomeActivity, it) })
        }
        // attach viewModel
        binding?.viewModel = getViewModel()

    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Below Android N the player follows resume and pause. From N on, an activity can stay
        // visible while paused in multi-window mode, so onStart and onStop prepare and stop it
        // instead. Either way there is one prepare and one stop for each visible period.
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            getViewModel().stopVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning from another screen or from the background counts as
        // a new page view.
        getTrackingService().track(PageViewTrackEvent("home_page", "onboarding"))
        if (Util.SDK_INT < Build.VERSION_CODES.N) getViewModel().preparePlayer()
    }

    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT >= Build.VERSION_CODES.N) getViewModel().preparePlayer()
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= Build.VERSION_CODES.N) getViewModel().stopVideo()
    }
}
