package com.fenlerix.androidCommons.viewModel.account

/**
 * Service to create a new instance of [MyAccountViewModel]
 */
interface MyAccountViewModelFactory {
    /**
     * Each call is meant to give a new instance, so callers should not expect a shared view model.
     */
    fun createViewModel(): MyAccountViewModel
}
