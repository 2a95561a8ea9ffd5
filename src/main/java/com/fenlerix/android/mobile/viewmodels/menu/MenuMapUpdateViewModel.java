/*
 * Wraps another menu item view model and forwards execute, checked state, value and name to it
 * unchanged. It adds a bindable flag telling whether offline maps are being updated. The wrapper
 * registers itself as a listener on the map update service at construction. When the service
 * reports a version check or an update state change, it notifies the binding layer so the flag is
 * read again from the service.
 */
package com.fenlerix.android.mobile.viewmodels.menu;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService;

/**
 * A {@link MenuItemViewModel} decorator to support UpdateMapsService state
 * @param <T> MenuItemType to build the menu item
 */
public class MenuMapUpdateViewModel<T> extends BaseObservable implements MenuItemViewModel<T>, UpdateMapsService.UpdateMapsServiceListener {

    private final MenuItemViewModel<T> menuItemViewModel;
    private UpdateMapsService updateMapsService;

    public MenuMapUpdateViewModel(MenuItemViewModel<T> menuItemViewModel, UpdateMapsService updateMapsService) {
        this.menuItemViewModel = menuItemViewModel;
        this.updateMapsService = updateMapsService;
        // Registering here means callbacks can arrive as soon as the constructor returns.
        updateMapsService.addListener(this);
    }

    @Override
    public void execute() {
        menuItemViewModel.execute();
    }

    @Override
    public boolean isChecked() {
        return menuItemViewModel.isChecked();
    }

    @Override
    public T getValue() {
        return menuItemViewModel.getValue();
    }

    @Override
    public void onActivationChanged(boolean isActivated) {

    }

    @Override
    public void onMapsVersionChecked(boolean isOnline, String localDate, String remoteDate) {
        notifyPropertyChanged(982);
    }

    /**
     * Reads the service on every call instead of caching, so the value is current whenever the
     * binding reads it again after a notification.
     */
    @Bindable
    public boolean isUpdatingMaps() {
        return updateMapsService.isUpdating();
    }

    @Override
    public void onUpdateStateChanged() {
        notifyPropertyChanged(982);
    }

    /**
     * Progress, size and activation callbacks are left empty because the wrapper exposes only the
     * updating flag.
     */
    @Override
    public void onProgressChanged(int i) {

    }

    @Override
    public void onSizeChanged(MemorySize size) {

    }

    @Override
    public String getName() {
        return menuItemViewModel.getName();
    }
    
}
