package com.fenlerix.android.mobile.viewmodels.galrerio.old

import asset.copy.Command

/**
 * Command that reloads the products of the view model.
 */
class OldGalreRioRefreshAction(private val viewModel: OldGalreRioViewModel) : Command {

    override fun execute() {
        // Always reloads, with no option and nothing tracked first.
        viewModel.reloadProducts()
    }

}
