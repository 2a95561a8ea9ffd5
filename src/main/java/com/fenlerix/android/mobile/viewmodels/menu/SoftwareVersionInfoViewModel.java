/*
 * Menu item view model that only displays a version string given at construction; execute does
 * nothing, it is never checked and has no name.
 */
package com.fenlerix.android.mobile.viewmodels.menu;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.menu.MenuItemType;

public class SoftwareVersionInfoViewModel<T> extends BaseObservable implements MenuItemViewModel<T> {

    private String version;

    public SoftwareVersionInfoViewModel(String version) {
        this.version = version;
    }

    @Override
    public void execute() {}

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public T getValue() {
        // The cast is unchecked, so T is not enforced here; callers receive the SOFTWARE_VERSION
        // constant whatever T is.
        return (T) MenuItemType.SOFTWARE_VERSION;
    }

    @Bindable
    public String getVersion() {
        return version;
    }
}
