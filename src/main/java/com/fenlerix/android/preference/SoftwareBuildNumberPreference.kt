/*
 * Shows a fixed build number as the row value on every bind. The row needs no listeners because
 * the value never changes.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.navigation3.AppComponent
import java.util.Objects

class SoftwareBuildNumberPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ValuePreference(context, attrs, defStyle) {

    override fun onBindView(view: View) {
        super.onBindView(view)
        // The cast throws if the application context is not an AppComponent, so binding stops
        // before the value is set.
        Objects.requireNonNull(context.applicationContext as AppComponent)
        // build number of this release
        setValue(40046783.toString())
    }

    override fun registerListeners() {
    }

    override fun unregisterListeners() {
    }

}
