package com.fenlerix.android.preference

import android.view.View

/**
 * Removes itself from the view once that view is detached from the window.
 */
class ListAttachListener : View.OnAttachStateChangeListener {
    private val view: View

    constructor(view: View) {
        this.view = view
    }

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        // Only the detach of the view it was created for removes this listener.
        if (view === v) {
            v.removeOnAttachStateChangeListener(this)
        }
    }
}
