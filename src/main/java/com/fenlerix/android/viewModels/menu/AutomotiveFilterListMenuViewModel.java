/*
 * Wraps another list menu view model and forwards visibility, loading, selection, expansion, items
 * and lifecycle calls to it. It reapplies the application's automotive menu filter to the wrapped
 * items whenever the automotive connection or mode changes. It listens for automotive events only
 * while visible: setVisible adds or removes it as a listener with the application. Items are
 * filtered at construction, on each visibility change, and on each connection, disconnection or
 * mode callback.
 */
package com.fenlerix.android.viewModels.menu;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableList;

import com.fenlerix.android.automotive.AutomotiveModuleConnectionListener;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.androidCommons.viewModel.menu.ListMenuViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.menu.MenuItemType;

public class AutomotiveFilterListMenuViewModel extends BaseObservable implements AutomotiveModuleConnectionListener, ListMenuViewModel {
    private ListMenuViewModel listMenu;
    private ICoyoteNewApplication application;

    public AutomotiveFilterListMenuViewModel(ListMenuViewModel listMenu, ICoyoteNewApplication application) {
        this.listMenu = listMenu;
        this.application = application;
        // Registers a callback, built with this instance, for property changes of the wrapped
        // menu.
        listMenu.addOnPropertyChangedCallback(new ListMenuPropertyChangedCallback(this));
        // Filters once up front, so the items are filtered before any visibility change or
        // automotive event arrives.
        refreshItems();
    }

    @Override
    public final boolean isVisible() {
        return listMenu.isVisible();
    }

    @Override
    public final void onStateChanged(final boolean isEnabled) {

    }

    @Override
    public final void setVisible(final boolean isEnabled) {
        listMenu.setVisible(isEnabled);
        // Listener registration follows visibility, so a hidden menu does not refilter on
        // automotive events; the items are refiltered right after either way.
        if(isEnabled){
            application.addAutomotiveModuleConnectionListener(this);
        }else{
            application.removeAutomotiveModuleConnectionListener(this);
        }
        refreshItems();
    }

    @Override
    @Bindable
    public final boolean isLoading() {
        return listMenu.isLoading();
    }

    @Override
    @Bindable
    public final int getSelectedPosition() {
        return listMenu.getSelectedPosition();
    }

    @Override
    @Bindable
    public final boolean isExpanded() {
        return listMenu.isExpanded();
    }

    @Override
    public final void refresh() {
        listMenu.refresh();
    }

    @Override
    public final void onConnected() {
        refreshItems();
    }

    @Override
    public final void onDisconnected() {
        refreshItems();
    }

    @Override
    public final void onModeChanged(final boolean isAutomotiveMode) {
        refreshItems();
    }

    private void refreshItems() {
        // Passes the same list that getItems returns; the return value of filter, if any, is not
        // used.
        application.getAutomotiveMenuFilter().filter(this.listMenu.getItems());
    }

    @Override
    public final ObservableList<MenuItemViewModel<MenuItemType>> getItems() {
        return this.listMenu.getItems();
    }

    @Override
    public final void onResume() {
        this.listMenu.onResume();
    }

    @Override
    public final boolean onBackPressed() {
        return this.listMenu.onBackPressed();
    }

    @Override
    public final void onPause() {
        this.listMenu.onPause();
    }
}
