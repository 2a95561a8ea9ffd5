/*
 * Passes the server response to the view model's error handler, along with an option 0
 * OldGalreRioAction that cancels discovery when executed.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio.old

import com.fenlerix.android.mobile.models.onboarding.ServerResponse

import asset.copy.Command

class PurchaseResponseAction(
    private val viewModel: OldGalreRioViewModel,
    private val serverResponse: ServerResponse
) : Command {

    override fun execute() {
        viewModel.getErrorHandler()
            .handle(serverResponse, OldGalreRioAction(viewModel, 0))
    }

}
