/*
 * Menu item view model that also listens for page changes and always reports itself as unchecked.
 */
package com.fenlerix.android.viewmodels.menu;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.android.view.main.PageChangedListener;
import com.fenlerix.android.view.main.PageId;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;

public class NavigationExpertModesTogglerMenuItemViewModel extends BaseObservable implements MenuItemViewModel, PageChangedListener {

    public interface ExpertModeAccessFromMenuController {


    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    @Bindable
    public String getName() {
        throw null;
    }

    @Override
    public void execute() {
        throw null;
    }

    @Override
    public Object getValue() { throw null; }

    /**
     * Both page ids are ignored; notifyChange refreshes every bindable property, whichever pages
     * changed.
     */
    @Override
    public void onPageChanged(PageId currentPage, PageId targetPage) {
        notifyChange();
    }
}
