/*
 * Command running one of two GalreRioViewModel actions chosen by kind.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

import asset.copy.Command

class ModelCommandTask(
        val viewModel: GalreRioViewModel,
        val kind: Int
)
    : Command {

    override fun execute() {
        // 0 retrieves products; any other kind activates discovery.
        when (kind) {
            0 -> viewModel.retrieveProducts()
            else -> viewModel.activateDiscovery()
        }
    }

}
