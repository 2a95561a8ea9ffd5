package com.fenlerix.android.mobile.viewmodels.galrerio.old

import asset.copy.Command

/**
 * Command that either emits the close event of the view model (option 0) or requests closing it.
 */
class OldGalreRioStateAction(private val viewModel: OldGalreRioViewModel,
                              private val option: Int) : Command {

    override fun execute() {
        when (option) {
            // Setting value directly means execute must be called on the main thread.
            0 -> viewModel.getCloseEventSource().value = Unit
            else -> viewModel.onCloseRequested()
        }
    }

}
