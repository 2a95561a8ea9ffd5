/*
 * Shows the vocal confirmation permission screen. It binds the view model and the map theme
 * resources to the layout, then closes itself once the view model's permissionGrant emits.
 */
package com.fenlerix.android.mobile.activity.onboarding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.VocalConfirmationBinding
import alert.MapThemeResources
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.mobile.viewmodels.vocalconfirmation.VocalConfirmationPermissionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VocalConfirmationPermissionActivity : DispatchingUserEventsActivity() {

    private val viewModel: VocalConfirmationPermissionViewModel by viewModel()
    private val injectedDependency: MapThemeResources by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding view
        val binding: VocalConfirmationBinding = DataBindingUtil.setContentView(this, R.layout.activity_vocal_confirmation_permission)

        binding.setRouteDetail(injectedDependency)
        binding.setViewModel(viewModel)

        // The observer is tied to this activity's lifecycle, so it only receives emissions while
        // the activity is started. Any emission finishes the activity; the Unit value itself is
        // ignored.
        viewModel.permissionGrant.observe(this, Observer<Unit> { finish() })
    }

    companion object {
        const val DEFAULT_RESULT: Int = 0
    }
}
