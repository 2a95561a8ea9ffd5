/*
 * Builds the popup view for a security message. It inflates the popup layout and gives it a new
 * view model made from the application resources, the message and the popup service. It also ties
 * the binding to the lifecycle owner held by the registry service. Each call returns a new,
 * unattached view with its own view model.
 */
package com.fenlerix.android.mobile.viewfactory.securitymessage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.frontend.databinding.SecurityMessagePopupBinding
import com.fenlerix.android.securitymessage.SecurityMessagePopupService
import com.fenlerix.android.startup_security_message.SecurityMessage
import com.fenlerix.android.viewfactory.securitymessage.SecurityMessageDialogViewFactory
import com.fenlerix.android.viewmodels.securitymessage.SecurityMessagePopupViewModel
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService

class MobileSecurityMessageDialogViewFactory(private val lifecycleRegistryService: LifecycleRegistryService) : SecurityMessageDialogViewFactory {

    override fun createView(coyoteApplication: CoyoteApplication, securityMessage: SecurityMessage, securityMessagePopupService: SecurityMessagePopupService): View {
        val inflater = coyoteApplication.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent the root is inflated without any container, so its layout parameters
        // are not resolved against one here.
        val bindings = DataBindingUtil.inflate<SecurityMessagePopupBinding>(inflater, R.layout.security_message_popup, null, false)
        val viewModel = SecurityMessagePopupViewModel(coyoteApplication.resources, securityMessage, securityMessagePopupService)
        bindings.viewModel = viewModel
        // Binding expressions that observe LiveData only refresh once a lifecycle owner is set;
        // the registry's owner is used.
        bindings.setLifecycleOwner(lifecycleRegistryService.lifecycleOwner)
        return bindings.root
    }
}
