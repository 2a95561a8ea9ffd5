/*
 * Menu entry holding a fixed typed value, a name, a checked flag read from an int flag field, and
 * an action. The notifyChange required by the interface is supplied by BaseObservable, and the
 * notification checkers are stored but not read here.
 */
package com.fenlerix.androidCommons.viewModel.menu;

import androidx.databinding.BaseObservable;

import com.fenlerix.androidCommons.viewModel.settings.MenuNotificationAvailabilityChecker;
import com.fenlerix.utils.VoidAction;

import java.util.List;

public class StaticMenuItemViewModel<T> extends BaseObservable implements MenuItemViewModel<T> {
    private final T value;
    private String name;
    private boolean checked;
    private VoidAction action;
    private List<MenuNotificationAvailabilityChecker> notificationCheckers;

    public StaticMenuItemViewModel(T value, String name, int flags,
                                   VoidAction action,
                                   List<MenuNotificationAvailabilityChecker> notificationCheckers) {
        this.value = value;
        this.name = name;
        // bit 0 of the flags marks the item as checked
        this.checked = ((flags & 1) != 0);
        this.action = action;
        this.notificationCheckers = notificationCheckers;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void execute() {
        // Delegates straight to the action, so a non-null action is required whenever execute can
        // be invoked.
        action.execute();
    }

    @Override
    public T getValue() {
        return value;
    }
}
