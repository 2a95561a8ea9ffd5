/*
 * Displays the app's version code as the preference value. Nothing is watched, so both listener
 * hooks stay empty.
 */
package com.lordevia.android.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenlerix.android.app.CoyoteApplication

class SoftwareBuildNumberPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ValuePreference(context, attrs, defStyleAttr) {

    override fun registerListener() {
        // No listener
    }

    override fun unregisterListener() {
        // No listener
    }

    /**
     * Setting the value here refreshes it on every bind. It only takes effect once onCreateView
     * has built the model.
     */
    override fun onBindView(view: View) {
        super.onBindView(view)
        val ci = context.applicationContext as CoyoteApplication
        setValue(ci.buildConfigAccessor.versionCode.toString())
    }
}
