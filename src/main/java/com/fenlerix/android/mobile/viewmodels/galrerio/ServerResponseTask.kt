/*
 * Command that shows an activation error for the stored server response, handing the error handler
 * a ModelActionTask whose execute cancels activation.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

import com.fenlerix.android.mobile.models.onboarding.ServerResponse
import asset.copy.Command

class ServerResponseTask(
        val viewModel: GalreRioViewModel,
        val response: ServerResponse
)
    : Command {

    override fun execute() {
        val errorHandler = viewModel.serverErrorHandler
        errorHandler.showActivationError(response, ModelActionTask(viewModel))
    }

}
