/*
 * Displays the app's version name, prefixed with "v", as the preference value. No listener is
 * needed.
 */
package com.lordevia.android.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenlerix.android.app.CoyoteApplication

class SoftwareVersionPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ValuePreference(context, attrs, defStyleAttr) {

    override fun registerListener() {
        // No listener
    }

    override fun unregisterListener() {
        // No listener
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        val ci = context.applicationContext as CoyoteApplication
        // A version name of 3.1 shows as v3.1. The string is rebuilt on every bind.
        setValue("v" + ci.buildConfigAccessor.versionName)
    }
}
