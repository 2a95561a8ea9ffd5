/*
 * Binds AnalyticsTracker to BeepSounds, whose single dependency Koin resolves from the container.
 */
package com.fenlerix.android.mobile.app

import app.voice.AnalyticsTracker
import com.fenlerix.sound.BeepSounds
import org.koin.core.definition.Definition

val AnalyticsTrackerDefinition: Definition<AnalyticsTracker> = {
    BeepSounds(get())
}
