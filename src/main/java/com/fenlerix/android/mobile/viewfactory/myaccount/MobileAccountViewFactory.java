/*
 * Builds the account screen by making the mobile account layout the activity's content through
 * data binding. It binds the account view model and the shared theme view model to that layout and
 * registers the activity as lifecycle owner, so observable data refreshes while the activity is
 * active. The passed view model must be a MobileMyAccountViewModel, or the cast throws
 * ClassCastException. The result wraps the binding's root view group.
 */
package com.fenlerix.android.mobile.viewfactory.myaccount;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;
import com.fenlerix.android.databinding.MyAccountViewMobileBinding;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel;
import com.fenlerix.android.viewfactory.myaccount.AccountViewFactory;
import com.fenlerix.android.viewfactory.myaccount.MyAccountView;
import com.fenlerix.androidCommons.viewModel.account.MyAccountViewModel;

public class MobileAccountViewFactory implements AccountViewFactory {

    private MobileThemeViewModel themeViewModel;

    public MobileAccountViewFactory(MobileThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
    }


    @Override
    public MyAccountView createMyAccountView(AppCompatActivity activityContext, MyAccountViewModel viewModel) {
        MyAccountViewMobileBinding binding = DataBindingUtil.setContentView(activityContext, R.layout.my_account_view_mobile);
        binding.setMyAccountViewModel((MobileMyAccountViewModel)viewModel);
        binding.setThemeViewModel(themeViewModel);
        binding.setLifecycleOwner(activityContext);
        return new MyAccountView((ViewGroup)(binding.getRoot()));
    }
}
