/*
 * Sets up and binds the speed limit declaration panel. A RecyclerView lists the speed limits
 * horizontally in landscape and vertically otherwise, and it snaps to items. Each item's text and
 * check image show whether that item is the current speed limit. The adapter, item decoration,
 * scroll listener and observer are installed only on the first call, while the recycler has no
 * adapter. Later calls only replace the layout manager and snap helper. The list is filled from
 * the view model each time its speedLimitChoiceVisibleState emits true.
 */
@file:JvmName("SpeedLimitDeclarationBindingExtensions")

package com.fenlerix.android.app.speedLimitdeclaration.bindingextensions

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2
import app.databinding.SpeedLimitDeclarationBinding5
import app.lifecycle.LifecycleBinder
import org.koin.java.KoinJavaComponent
import speedlimit.SpeedLimitItem
import speedlimit.view.DeclarationBarViews
import app.speedlimit.ui.SpeedLimitItemDecoration
import app.speedlimit.ui.SpeedLimitPanelAdapter

fun setRecyclerViewAdapter(recyclerView: RecyclerView, viewModel: SpeedLimitDeclarationViewModel2?) {
    // With no view model the recycler is left exactly as it was.
    viewModel ?: return
    val coyoteApplication = recyclerView.context.applicationContext as CoyoteApplication
    val orientationPortrait = LinearLayoutManager.VERTICAL
    val orientationLandscape = LinearLayoutManager.HORIZONTAL
    val orientation = if (coyoteApplication.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) orientationLandscape else orientationPortrait
    val layoutManager = LinearLayoutManager(recyclerView.context, orientation, false)
    recyclerView.layoutManager = layoutManager
    val speedLimitDeclarationViewFactory = coyoteApplication.moduleFactory.viewModelFactory.mainViewModel
    // The binding is looked up on the recycler's parent view. If the parent is not data-bound, the
    // decoration gets null bar views.
    val dataBinding = DataBindingUtil.findBinding<SpeedLimitDeclarationBinding5>(recyclerView.parent as View)
    val declarationBarViews = if (dataBinding != null) {
        DeclarationBarViews(dataBinding)
    } else {
        null
    }
    val speedLimitItemDecoration = SpeedLimitItemDecoration(orientation, speedLimitDeclarationViewFactory, declarationBarViews)
    val snapHelper = LinearSnapHelper()
    (recyclerView.onFlingListener as? SnapHelper)?.attachToRecyclerView(null)
    snapHelper.attachToRecyclerView(recyclerView)
    // This guard stops repeated binding from stacking decorations, scroll listeners and observers.
    if (recyclerView.adapter == null) {
        recyclerView.adapter = SpeedLimitPanelAdapter(speedLimitDeclarationViewFactory, viewModel)
        recyclerView.addItemDecoration(speedLimitItemDecoration)
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a user drag clears the selection. The programmatic smooth scroll below
                // passes through SCROLL_STATE_SETTLING, so it does not clear it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    viewModel.clearSelectedItem()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        });
        // The observer is registered only if the LifecycleBinder has an owner at this moment.
        KoinJavaComponent.get<LifecycleBinder>(LifecycleBinder::class.java).owner?.let { owner ->
            viewModel.speedLimitChoiceVisibleState.observe(owner, Observer { isRequested ->
                if (!isRequested) return@Observer
                val speedLimits = viewModel.speedLimits
                (recyclerView.adapter as SpeedLimitPanelAdapter?)?.setItems(speedLimits)
                val position = viewModel.selectedIndex
                // Items and the selected index are read when the emission arrives. The scroll to
                // that index is posted 300 ms later, after setItems.
                recyclerView.postOnAnimationDelayed({ recyclerView.smoothScrollToPosition(position) }, 300L)
            })
        }
    }
}

/**
 * A null item hides the text. An item shows at full opacity when it is the current limit or when
 * no current limit exists, and at 0.5 otherwise.
 */
fun bindSpeedLimitText(textView: AppCompatTextView, viewModel: SpeedLimitDeclarationViewModel2?, speedLimitItem: SpeedLimitItem?, currentSpeedLimit: SpeedLimitItem?) {
    if (speedLimitItem != null) {
        textView.setVisibility(View.VISIBLE)
        textView.text = speedLimitItem.speedText
        textView.alpha = if (speedLimitItem == currentSpeedLimit || currentSpeedLimit == null) {
            1f
        } else 0.5f
        textView.setOnClickListener {
            // If the view model is null, the click does nothing.
            viewModel?.selectSpeedLimit(speedLimitItem)
        }
    }
    else textView.setVisibility(View.GONE)
}

fun setImageVisibility(imageView: ImageView, speedLimitItem: SpeedLimitItem?, currentSpeedLimit: SpeedLimitItem?) {
    // The image is visible only for a non-null item equal to the current one, so two nulls still
    // give GONE.
    imageView.setVisibility(if (speedLimitItem != null && speedLimitItem == currentSpeedLimit) View.VISIBLE else View.GONE)
}
