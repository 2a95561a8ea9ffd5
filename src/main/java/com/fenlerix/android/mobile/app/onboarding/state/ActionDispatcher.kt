/*
 * Adapts one Consumer interface to four unrelated callbacks. The kind number fixed at construction
 * picks the receiver and the casts. The target and the consumed value must have the types that
 * kind expects, or the cast throws ClassCastException.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent
import android.graphics.drawable.Drawable
import alert.icon.AlertIconState
import alert.icon.AlertIconViewModel
import asset.copy.Consumer
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel
import com.fenlerix.android.preference.DemoModeListPreferenceFragment

class ActionDispatcher<T>(private val target: Any, private val kind: Int) : Consumer<T> {
    override fun execute(o: T) {
        when (kind) {
            0 -> (target as GdprState).addOriginExtra(o as Intent)
            1 -> (target as GalreRioViewModel).onIconLoaded(o as Drawable)
            // Kind 2 ignores the consumed value and passes only the fragment.
            2 -> DemoModeListPreferenceFragment.onRebootCancelled(target as DemoModeListPreferenceFragment)
            else -> {
                val vm = target as AlertIconViewModel
                val drawable = o as Drawable
                vm.setValue(AlertIconState(drawable))
            }
        }
    }
}
