/*
 * Replaces an activity's content view with a data-bound canvas layout chosen by canvas id. It
 * wires the shared GalreRio and theme view models into each binding. showUnknownCanvas sets a
 * placeholder layout first, then observes the view model's canvasId, so each emitted id swaps in
 * the matching canvas. The activity is the lifecycle owner for both the bindings and that
 * observer.
 */
package com.fenlerix.android.mobile.activity.galrerio

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.fenlerix.android.R
import com.fenlerix.android.databinding.ActivityGalreRioCanvas1Binding
import com.fenlerix.android.databinding.ActivityGalreRioCanvas2Binding
import com.fenlerix.android.databinding.ActivityGalreRioCanvasUnknownBinding
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.mobile.models.onboarding.ParsedOnboardingMessage
import com.fenlerix.android.mobile.ui.galrerio.GalreRioCanvasOneViewProvider
import com.fenlerix.android.mobile.view.onboarding.galrerio.GalreRioSubscriptionViewProvider
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel

class DatabindingCanvasDisplayer(
    private val activity: AppCompatActivity,
    private val viewModel: GalreRioViewModel,
    private val themeViewModel: MobileThemeViewModel
) : CanvasDisplayer {

    fun showCanvas(id: ParsedOnboardingMessage.CanvasId?) {
        // A null id matches neither branch, so the current content stays in place.
        when (id) {
            ParsedOnboardingMessage.CanvasId.Canvas1 -> {
                val binding: ActivityGalreRioCanvas1Binding =
                    DataBindingUtil.setContentView(activity, R.layout.activity_try_and_buy_canvas_1)
                binding.canvasOneViewProvider = GalreRioCanvasOneViewProvider(activity.baseContext, themeViewModel, viewModel)
                binding.galreRioViewModel = viewModel
                binding.themeViewModel = themeViewModel
                // Setting the lifecycle owner lets LiveData used by the layout update the views
                // while the activity is active.
                binding.lifecycleOwner = activity
            }
            ParsedOnboardingMessage.CanvasId.Canvas2 -> {
                val binding: ActivityGalreRioCanvas2Binding =
                    DataBindingUtil.setContentView(activity, R.layout.activity_try_and_buy_canvas_2)
                binding.galreRioViewModel = viewModel
                binding.subscriptionViewProvider = GalreRioSubscriptionViewProvider(themeViewModel)
                binding.themeViewModel = themeViewModel
                binding.lifecycleOwner = activity
            }
        }
    }

    fun showUnknownCanvas() {
        val binding: ActivityGalreRioCanvasUnknownBinding =
            DataBindingUtil.setContentView(activity, R.layout.activity_try_and_buy_canvas_unknown)
        binding.themeViewModel = themeViewModel
        binding.lifecycleOwner = activity

        // Each emission calls setContentView again, so a later id replaces the earlier canvas; the
        // observer stays registered after the switch.
        viewModel.canvasId.observe(activity) { id -> showCanvas(id) }

    }
}
