/*
 * Builds the mobile my-account screen. It sets a data-binding layout as the activity's content,
 * fills that layout's ComposeView with the account card, binds both view models and wraps the root
 * view in a MyAccountView.
 */
package com.fenlerix.android.mobile.viewfactory.myaccount

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil

import com.fenlerix.android.R
import com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel

import app.databinding.MyAccountBinding

import alert.MapThemeResources

import com.fenlerix.android.viewfactory.myaccount.MyAccountView

import viewfactory.ViewFactory

import androidx.lifecycle.ViewModel

class MobileAccountViewFactory(
    private val mMobileThemeViewModel: MapThemeResources) : ViewFactory {

    override fun createView(activity: AppCompatActivity, viewModel: ViewModel?): MyAccountView {
        val activityBinding: MyAccountBinding =
            DataBindingUtil.setContentView(activity, R.layout.my_account_view_mobile)
        val composeView = activityBinding.composeView
        // The composition is disposed when the view tree's lifecycle is destroyed, rather than
        // when the view is detached.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            EmilFreyAccountCard()
        }
        // Passing a non-null ViewModel of another type throws ClassCastException here, while null
        // passes through unchanged.
        activityBinding.setMyAccountViewModel(viewModel as MobileMyAccountViewModel?)
        activityBinding.setViewModel(mMobileThemeViewModel)
        // This lets LiveData expressions in the layout update while the activity's lifecycle is
        // active.
        activityBinding.lifecycleOwner = activity
        val root = activityBinding.root as ViewGroup
        return MyAccountView(root)
    }
}
