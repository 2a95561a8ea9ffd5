package com.fenlerix.androidCommons.viewModel.declaration

import android.graphics.drawable.Drawable

/**
 * Notification sent by the [AlertIconLiveData] to a subscriber.
 *
 * @param drawable The drawable to be displayed.
 */
data class AlertIconState(val drawable: Drawable)
