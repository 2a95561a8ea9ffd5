/*
 * Builds the vigilance warning view. It inflates the mobile warning layout with an inflater taken
 * from the application context and binds a new view model built from the image loading factory and
 * icon URL. It then sets the shared mobile theme and the registry's lifecycle owner on the
 * binding. Every call returns a new root view that is not attached to any parent.
 */
package com.fenlerix.android.mobile.viewfactory.vigilance

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.databinding.VigilanceWarningMobileBinding
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.viewfactory.VigilanceViewFactory
import com.fenlerix.android.viewmodels.vigilance.VigilanceViewModel
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService
import com.fenlerix.coyote.model.alerting.AlertType

class MobileVigilanceViewFactory(private val mobileThemeVM: MobileThemeViewModel,
                                 private val lifecycleRegistryService: LifecycleRegistryService) : VigilanceViewFactory {

    override fun createVigilanceView(coyoteApplication: CoyoteApplication, alertType: AlertType, iconUrl: String, imageLoadingFactory: ImageLoadingFactory): View {
        val inflater = LayoutInflater.from(coyoteApplication)
        val bindings = DataBindingUtil.inflate<VigilanceWarningMobileBinding>(inflater, R.layout.vigilance_warning_mobile, null, false)
        val viewModel = VigilanceViewModel(imageLoadingFactory, iconUrl)
        // A view model is created per call, so no state from earlier warning views is reused.
        bindings.setVigilanceViewModel(viewModel)
        // Needed for any lifecycle-aware values in the layout to update the view.
        bindings.lifecycleOwner = lifecycleRegistryService.lifecycleOwner
        bindings.setTheme(mobileThemeVM)
        return bindings.root
    }
}
