/*
 * Ties a menu preference's row view to that preference: when the same view leaves the window, the
 * listener unregisters itself and calls onHidden. Detach events for any other view are ignored.
 */
package com.fenlerix.android.preference

import android.view.View

/**
 * Removes itself once the preference's view is detached from the window.
 */
class MenuAttachListener : View.OnAttachStateChangeListener {
    private val view: View
    private val preference: MenuPreference

    constructor(view: View, preference: MenuPreference) {
        this.view = view
        this.preference = preference
    }

    override fun onViewAttachedToWindow(v: View) {
        // NOP
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (view === v) {
            v.removeOnAttachStateChangeListener(this)
            preference.onHidden()
        }
    }
}
