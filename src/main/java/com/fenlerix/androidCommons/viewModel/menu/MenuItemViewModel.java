/*
 * Observable contract for one menu entry: a bindable name, a checked state, a runnable action and
 * a typed value.
 */
package com.fenlerix.androidCommons.viewModel.menu;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

public interface MenuItemViewModel<T> extends Observable {
    @Bindable
    String getName();

    boolean isChecked();

    void execute();

    T getValue();

    void notifyChange();
}
