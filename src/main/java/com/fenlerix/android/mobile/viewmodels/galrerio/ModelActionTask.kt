/*
 * Command whose execute cancels activation on the GalreRioViewModel it holds.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

import asset.copy.Command

class ModelActionTask(
        val viewModel: GalreRioViewModel
)
    : Command  {

    override fun execute() {
        viewModel.cancelActivation()
    }

}
