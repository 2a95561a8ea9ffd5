/*
 * Runs one of two view model calls as a command: option 0 cancels discovery, and every other
 * option calls onDiscoveryActivatedRetry.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio.old

import asset.copy.Command

class OldGalreRioAction(
    private val viewModel: OldGalreRioViewModel,
    private val option: Int
) : Command {

    override fun execute() {
        when (option) {
            0 -> viewModel.cancelDiscovery()
            else -> viewModel.onDiscoveryActivatedRetry()
        }
    }

}
