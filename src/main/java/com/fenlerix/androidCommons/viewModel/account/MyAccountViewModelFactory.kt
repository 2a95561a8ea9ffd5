package com.fenlerix.androidCommons.viewModel.account

import com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel

/**
 * Service to create a new instance of [MobileMyAccountViewModel]
 */
interface MyAccountViewModelFactory {
    /**
     * Each call is meant to give a new instance, so callers should not expect a shared view model.
     */
    fun createViewModel(): MobileMyAccountViewModel
}
