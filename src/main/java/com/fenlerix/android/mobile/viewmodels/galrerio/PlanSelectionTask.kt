package com.fenlerix.android.mobile.viewmodels.galrerio

import asset.copy.Command

class PlanSelectionTask(
        val viewModel: GalreRioViewModel
)
        : Command {

    override fun execute() {
        // Hands CloseEvent to the view model's pendingEvents, and nothing else runs.
        viewModel.pendingEvents.j(GalreRioViewModel.ViewEvent.CloseEvent)
    }

}
