/*
 * Builds the mobile dialog's view through data binding. It inflates the layout into the given
 * container and binds the theme resources and the dialog view model to it.
 */
package app.dialog2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.BaseFragmentBinding;
import app.dialog.DialogViewModel;

import com.fenlerix.android.R;

import alert.MapThemeResources;

public final class DialogBinder {
    private MapThemeResources viewModel;

    public DialogBinder(final MapThemeResources viewModel) {
        this.viewModel = viewModel;
    }

    public final ViewGroup createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final DialogViewModel dialogViewModel) {
        // The true flag attaches the inflated layout to viewGroup at once, so the caller does not
        // add the returned view again. The layout's root must be a ViewGroup, or the cast on
        // return fails.
        final BaseFragmentBinding baseFragmentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_mobile, viewGroup, true);
        baseFragmentBinding.setNavigationItem(this.viewModel);
        baseFragmentBinding.setPresenter(dialogViewModel);
        return (ViewGroup)baseFragmentBinding.getRoot();
    }
}
