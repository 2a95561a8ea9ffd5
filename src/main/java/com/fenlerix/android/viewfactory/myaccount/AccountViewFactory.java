/*
 * Declares how the account view wrapper is built for an activity from a my-account view model.
 */
package com.fenlerix.android.viewfactory.myaccount;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlerix.androidCommons.viewModel.account.MyAccountViewModel;

public interface AccountViewFactory {

    MyAccountView createMyAccountView(AppCompatActivity activity, MyAccountViewModel myAccountViewModel);

}
