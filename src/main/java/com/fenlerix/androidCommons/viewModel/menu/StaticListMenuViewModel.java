/*
 * Menu view model built from a fixed list of item view models, which are copied into an observable
 * list at construction. Opening through setOpen subscribes to battery updates and refreshes every
 * item, while closing unsubscribes. Each open-state change is also pushed to a behavior subject.
 * Battery updates replace the cached status and fire one notification for each field that changed.
 */
package com.fenlerix.androidCommons.viewModel.menu;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.fenlerix.coyote.model.battery.BatteryStatusModel;
import com.fenlerix.coyote.model.menu.MenuItemType;
import com.fenlerix.coyote.services.battery.BatteryService;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public class StaticListMenuViewModel extends BaseObservable implements ListMenuViewModel, BatteryService.BatteryServiceListener {
    private BehaviorSubject<Boolean> openSubject = BehaviorSubject.create();
    private boolean open;
    private ObservableArrayList<MenuItemViewModel<MenuItemType>> items;
    private BatteryService batteryService;
    private BatteryStatusModel batteryStatus;

    public StaticListMenuViewModel(BatteryService batteryService,
                                   List<MenuItemViewModel<MenuItemType>> vmList) {

        this.batteryService = batteryService;
        // Gives onBatteryStatusChanged an initial previous status to compare against.
        this.batteryStatus = batteryService.getBatteryStatus();

        items = new ObservableArrayList<>();
        items.addAll(vmList);
    }

    @Override
    @Bindable
    public boolean isShown() {
        return open;
    }

    @Override
    public void close() {
        setOpen(false);
    }

    @Override
    @Bindable
    public ObservableList<MenuItemViewModel<MenuItemType>> getItems() {
        return items;
    }

    @Override
    public void setOpen(boolean open) {
        this.open = open;

        // The subject receives the new value before the listener changes and the shown-state
        // notification.
        openSubject.onNext(open);

        if (open) {
            this.batteryService.addListener(this);
            // Opening always refreshes all items, so their bindings re-read their state each time
            // the menu is shown.
            invalidate();
        } else {
            this.batteryService.removeListener(this);
        }

        notifyPropertyChanged(561);
    }

    @Override
    public void invalidate() {
        // Each item notifies its own bindings first, and the list property is notified after the
        // loop.
        for (MenuItemViewModel item : items) {
            item.notifyChange();
        }

        notifyPropertyChanged(555);
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void onBatteryStatusChanged(BatteryStatusModel newStatus) {
        // The previous status is kept so that each check below compares against the old value; for
        // example, if only the level differs, exactly one notification fires.
        BatteryStatusModel prevStatus = this.batteryStatus;
        this.batteryStatus = newStatus;

        if (prevStatus.isChargingChanged(newStatus)) {
            notifyPropertyChanged(87);
        }

        if (prevStatus.isPluggedChanged(newStatus)) {
            notifyPropertyChanged(90);
        }

        if (prevStatus.isLevelChanged(newStatus)) {
            notifyPropertyChanged(88);
        }

        if (prevStatus.isStatusChanged(newStatus)) {
            notifyPropertyChanged(89);
        }
    }
}
