/*
 * Base preference fragment that keeps the application on attach and sends a page-view event when
 * certain settings change. Subclasses report changes by calling trackSettingChange with the
 * setting key.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.os.Bundle
import android.support.v4.preference.PreferenceFragment
import android.view.View
import analytics.PageViewEvent
import com.fenlerix.android.app.CoyoteApplication
import org.koin.java.KoinJavaComponent
import tracking.TrackingService

abstract class TrackedPreferenceFragment : PreferenceFragment() {

    protected lateinit var application: CoyoteApplication
    private lateinit var mTrackingService: TrackingService

    /**
     * This is final so subclasses cannot skip setting application. The cast throws if the
     * application is not a CoyoteApplication.
     */
    final override fun onAttach(context: Context) {
        application = context.applicationContext as CoyoteApplication
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tracking service is set only here. Passing a tracked key before the view exists
        // throws because the lateinit is not yet set, while other keys return without touching it.
        mTrackingService = KoinJavaComponent.get(TrackingService::class.java)
    }

    /**
     * Both voice keys send the same voice_assistant_setting event. Any other key, including an
     * unknown one, sends nothing.
     */
    fun trackSettingChange(key: String) {
        val event = when (key) {
            "setting_vocal_assistant",
            "setting_vocal_alerts_confirmation" -> PageViewEvent("voice_assistant_setting", "setting")
            else -> null
        }
        event?.let { mTrackingService.track(it) }
    }
}
