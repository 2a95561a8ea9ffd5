/*
 * Picks which layout fills the activity. bind() first shows a placeholder layout bound to the
 * theme resources, then observes the view model's canvas value. Each time a value arrives, it
 * replaces the content view with the layout for that canvas id and wires the view model and theme
 * resources into the new binding. Every setContentView call replaces the previous view hierarchy,
 * so the latest emission decides what is shown.
 */
package com.fenlerix.android.mobile.activity.galrerio

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import app.databinding.OfferBinding
import app.databinding.RouteInfoBinding
import app.databinding.GalreRioBinding3
import app.subscriptions.SubscriptionsPagerBinder

import com.fenlerix.android.R
import com.fenlerix.android.mobile.models.onboarding.products.CanvasId
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel

import alert.MapThemeResources

import log.LogDelegate

class CanvasBinder(private val activity: AppCompatActivity,
                      private val viewModel: GalreRioViewModel,
                      private val themeViewModel: MapThemeResources?) {

    /**
     * Null, or any id other than Canvas1 and Canvas2, falls to the else branch, which only logs
     * and keeps whichever layout is already on screen.
     */
    private fun bindCanvas(canvasId: CanvasId?) {
        when(canvasId) {
            CanvasId.Canvas1 -> {
                val subscriptionsPagerBinding = DataBindingUtil.setContentView<GalreRioBinding3>(activity, R.layout.activity_try_and_buy_canvas_1)
                subscriptionsPagerBinding.setGalreRioViewModel(viewModel)
                subscriptionsPagerBinding.setPriceModel(themeViewModel)
                // Setting the lifecycle owner lets LiveData used in the layout's binding
                // expressions refresh the views while the activity is active.
                subscriptionsPagerBinding.lifecycleOwner = activity
            }

            CanvasId.Canvas2 -> {
                val offerBinding = DataBindingUtil.setContentView<OfferBinding>(activity, R.layout.activity_try_and_buy_canvas_2)
                offerBinding.setGalreRioViewModel(viewModel)
                offerBinding.setOfferProduct(SubscriptionsPagerBinder(themeViewModel))
                offerBinding.setViewModel(themeViewModel)
                offerBinding.lifecycleOwner = activity
            }

            else-> {
                LogDelegate.debug("CanvasId $canvasId is not correct!")
            }
        }
    }

    fun bind() {
        // show a placeholder canvas until the canvas id is known
        val initialDummyCanvasBinding = DataBindingUtil.setContentView<RouteInfoBinding>(activity, R.layout.activity_try_and_buy_canvas_unknown)
        initialDummyCanvasBinding.setRouteInfo(themeViewModel)
        initialDummyCanvasBinding.lifecycleOwner = activity

        // The observer follows the activity lifecycle, and every emission inflates a layout again,
        // even one that repeats the current id.
        viewModel.canvas.observe(activity, Observer { bindCanvas(canvasId = it) })
    }

}
