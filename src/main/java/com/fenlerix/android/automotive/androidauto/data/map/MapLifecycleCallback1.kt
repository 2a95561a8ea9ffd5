package com.fenlerix.android.automotive.androidauto.data.map

import app.automap.FeatureComponent

/**
 * Run when the car surface is ready: the map alert display of the feature component is initialized
 * (nothing happens without a component).
 */
internal class MapLifecycleCallback1(private val featureComponent: FeatureComponent?) : () -> Unit {
    override fun invoke() {
        featureComponent?.historyService?.initializeMapAlertDisplay()
    }
}
