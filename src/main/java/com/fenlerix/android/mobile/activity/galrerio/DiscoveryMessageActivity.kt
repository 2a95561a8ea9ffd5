/*
 * Shows the trial offer screen, binding theme resources and a trial offer presenter to the layout.
 * Creating it records a "trial" event, and each resume records a page view, so coming back to the
 * screen counts again. The presenter reports the user's choice through the inner listener, which
 * finishes the activity.
 */
package com.fenlerix.android.mobile.activity.galrerio

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.mobile.viewmodels.galrerio.TrialOfferPresenter
import alert.MapThemeResources
import log.LogDelegate
import tracking.TrackingService
import analytics.PageViewEvent
import app.databinding.GalreRioBinding2
import org.koin.android.ext.android.getKoin
import analytics.GenericEvent

class DiscoveryMessageActivity : DispatchingUserEventsActivity() {

    /**
     * Created with the activity, so the presenter receives this one listener instance.
     */
    private val closeListener = CloseListener()

    private val analyticsTracker : TrackingService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<TrackingService>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<GalreRioBinding2>(
            this, R.layout.startup_discovery_message)
        binding.setViewModel(getKoin().get<MapThemeResources>())
        binding.setGalreRioModel(TrialOfferPresenter(closeListener, analyticsTracker))
        analyticsTracker.track(GenericEvent("trial"))
        LogDelegate.warn("trackTrialPeriodStarted")
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(PageViewEvent("7_days_trial","onboarding_register"))
    }

    private inner class CloseListener : TrialOfferPresenter.OfferListener {

        /**
         * Continuing just closes the screen and sets no result.
         */
        override fun onContinue() {
            this@DiscoveryMessageActivity.finish()
        }

    }


}
