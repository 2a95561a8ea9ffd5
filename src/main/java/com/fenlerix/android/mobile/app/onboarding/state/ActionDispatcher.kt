package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent
import android.graphics.drawable.Drawable
import alert.icon.AlertIconState
import alert.icon.AlertIconViewModel
import asset.copy.Consumer
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel
import com.fenlerix.android.preference.DemoModeListPreferenceFragment

/**
 * kind selects the call: 0 adds the GDPR origin extra, 1 loads the try-and-buy icon, 2 cancels the
 * reboot, and any other value sets the alert icon. target and o must match kind, or the cast
 * throws ClassCastException.
 */
class ActionDispatcher(private val target: Any, private val kind: Int) : Consumer {
    override fun execute(o: Any?) {
        when (kind) {
            0 -> (target as GdprState).addOriginExtra(o as Intent)
            1 -> (target as GalreRioViewModel).onIconLoaded(o as Drawable)
            2 -> (target as DemoModeListPreferenceFragment).onRebootCancelled()
            else -> {
                val vm = target as AlertIconViewModel
                val drawable = o as Drawable
                vm.j(AlertIconState(iconDrawable = drawable))
            }
        }
    }
}
