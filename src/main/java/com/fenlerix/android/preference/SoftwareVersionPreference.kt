/*
 * Shows a fixed software version string as the row value on every bind. The hooks do nothing
 * because nothing updates this value.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.navigation3.AppComponent
import java.util.Objects

class SoftwareVersionPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ValuePreference(context, attrs, defStyle) {

    override fun onBindView(view: View) {
        super.onBindView(view)
        Objects.requireNonNull(context.applicationContext as AppComponent)
        // The value is set after super.onBindView, when onCreateView has already created the
        // binding model that receives it.
        setValue("v11.3.1820")
    }

    override fun registerListeners() {
    }

    override fun unregisterListeners() {
    }
}
