/*
 * Command whose execute asks the held GalreRioViewModel to post its close event.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

import asset.copy.Command

class PlanSelectionTask(
        val viewModel: GalreRioViewModel
)
        : Command {

    override fun execute() {
        viewModel.postCloseEvent()
    }

}
