/*
 * Inflates the mobile dialog layout into a container supplied by the caller, binds it to the
 * shared theme model and the given dialog view model, and returns the layout root.
 */
package com.fenlerix.android.mobile.viewfactory.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;
import com.fenlerix.android.databinding.DialogMobileBinding;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.dialog.DefaultDialogViewModel;
import com.fenlerix.android.viewfactory.dialog.DialogViewFactory;

public class MobileDialogViewFactory implements DialogViewFactory {

    private MobileThemeViewModel themeViewModel;

    public MobileDialogViewFactory(MobileThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
    }

    @Override
    public ViewGroup createDialogView(LayoutInflater inflater, ViewGroup container, DefaultDialogViewModel dialogViewModel) {
        // Passing true attaches the layout to container at once, so the returned root already has
        // a parent and must not be added again.
        DialogMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_mobile, container, true);
        binding.setTheme(themeViewModel);
        binding.setViewModel(dialogViewModel);
        return (ViewGroup) binding.getRoot();
    }
}
