/*
 * Declares a single callback that reports a visibility change as a boolean.
 */
package com.fenlerix.android.automotive.androidauto.data.lifecycle

interface ExternalLifecycleNotifier {
    fun onVisibilityChanged(visible: Boolean)
}
