package com.fenlerix.navigation.app

import app.navigation3.MapComponent
import com.fenlerix.android.configuration.ApplicationModuleFactory
import navmodule.NavigationViewFactory
import render.SnapshotRenderer

/**
 * Adds the navigation view factory, the snapshot renderer and the map component to the
 * application module set.
 */
interface NavigationApplicationModuleFactory : ApplicationModuleFactory {
    val navigationViewFactory: NavigationViewFactory
    fun createSnapshotRenderer(): SnapshotRenderer
    fun createMapComponent(): MapComponent
}
