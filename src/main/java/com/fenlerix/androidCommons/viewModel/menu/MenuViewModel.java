/*
 * Menu panel contract that combines open and close state with property-change observation; isShown
 * is bindable, and setOpen can both open and close the panel.
 */
package com.fenlerix.androidCommons.viewModel.menu;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.fenlerix.androidCommons.viewModel.maincontainer.ClosablePanelViewModel;

public interface MenuViewModel extends Observable, ClosablePanelViewModel {
    @Bindable
    boolean isShown();

    @Override
    void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);

    void setOpen(boolean open);

    @Override
    void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);
}
