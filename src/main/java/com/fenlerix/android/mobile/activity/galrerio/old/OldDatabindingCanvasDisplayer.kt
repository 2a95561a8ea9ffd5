package com.fenlerix.android.mobile.activity.galrerio.old

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.mobile.models.onboarding.products.CanvasId
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel
import app.databinding.RouteInfoBinding
import app.databinding.GalreRioBinding9
import app.databinding.GalreRioPagerBinding
import log.LogDelegate
import app.subscriptions.SubscriptionsPagerBinder
import alert.MapThemeResources
import app.galrerio.onboarding.GalreRioPagerBindings

/**
 * Able to display all Canvas layouts from a Activity instance
 *
 * @property activity The activity owner that the GalreRio Canvas will be binded to
 * @property viewModel The dedicated viewModel used to bind in the canvas of the activity
 * @property canvasCallback The callback to define in case of layout events
 */
class OldDatabindingCanvasDisplayer(
    private val activity: AppCompatActivity,
    private val viewModel: OldGalreRioViewModel,
    private val canvasCallback: MapThemeResources?
) {

    /**
     * Each call replaces the whole activity content view with a fresh binding, so a later id
     * discards the previous canvas and its bindings. A null or unlisted id only logs and leaves
     * the current layout in place.
     */
    fun showCanvas(id: CanvasId?) {
        when (id) {
            CanvasId.Canvas1 -> {
                val oldGalreRioPagerBinding = DataBindingUtil.setContentView<GalreRioPagerBinding>(
                    activity,
                    R.layout.activity_old_try_and_buy_canvas_1
                )
                // The page model and itemModel both receive the same canvasCallback; the page model
                // needs it set.
                oldGalreRioPagerBinding.setPageModel(
                    GalreRioPagerBindings(
                        activity.baseContext,
                        canvasCallback!!,
                        viewModel
                    ))
                oldGalreRioPagerBinding.setViewModel(viewModel)
                oldGalreRioPagerBinding.setItemModel(canvasCallback)
                // Without a lifecycle owner, LiveData used in the layout expressions would not
                // refresh the views.
                oldGalreRioPagerBinding.lifecycleOwner = activity
            }
            CanvasId.Canvas2 -> {
                val oldGalreRioPagerBinding = DataBindingUtil.setContentView<GalreRioBinding9>(
                    activity,
                    R.layout.activity_old_try_and_buy_canvas_2
                )
                oldGalreRioPagerBinding.setOldViewModel(viewModel)
                oldGalreRioPagerBinding.setItem(SubscriptionsPagerBinder(canvasCallback))
                oldGalreRioPagerBinding.setConfig(canvasCallback)
                oldGalreRioPagerBinding.lifecycleOwner = activity
            }
            else -> {
                LogDelegate.debug("CanvasId $id is not correct!")
            }
        }
    }

    /**
     * The placeholder layout is set before observing, so something is shown until the view model
     * emits an id. Each emitted id then swaps in its canvas through showCanvas.
     */
    fun observeCanvas() {
        // Init the canvas with the unknown layout until a canvas id is received
        val oldUnknownCanvasBinding = DataBindingUtil.setContentView<RouteInfoBinding>(
            activity,
            R.layout.activity_try_and_buy_canvas_unknown
        )
        oldUnknownCanvasBinding.setRouteInfo(canvasCallback)
        oldUnknownCanvasBinding.lifecycleOwner = activity
        // Display the canvas matching each canvas id emitted by the view model
        viewModel.canvas.observe(activity) { id: CanvasId? ->
            showCanvas(id)
        }
    }
}
