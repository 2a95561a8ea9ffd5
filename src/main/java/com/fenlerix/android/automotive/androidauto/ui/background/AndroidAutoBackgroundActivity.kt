/*
 * Shows a layout with one action button, bound to the application's theme view model. Pressing the
 * button reports true to the injected ToggleListener, and pressing back reports false after the
 * default back handling has run.
 */
package com.fenlerix.android.automotive.androidauto.ui.background

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.app.CoyoteApplication
import app.databinding.ActionBinding
import org.koin.android.ext.android.inject
import listeners.ToggleListener
import alert.MapThemeResources

class AndroidAutoBackgroundActivity: DispatchingUserEventsActivity() {

    private val stateManager by inject<ToggleListener>()

    override fun onBackPressed() {
        super.onBackPressed()
        stateManager.onStateChanged(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coyoteApp = application as CoyoteApplication
        val actionBinding = DataBindingUtil.setContentView<ActionBinding>(this, R.layout.activity_android_auto_background)
        // The cast throws a ClassCastException if the application's theme view model is not a
        // MapThemeResources, so the activity would fail during creation.
        actionBinding.setViewModel(coyoteApp.getThemeViewModel() as MapThemeResources)
        actionBinding.actionButton.setOnClickListener {
            stateManager.onStateChanged(true)
        }
    }
}
