/*
 * Holds one int for data binding and notifies observers on every set, even when unchanged.
 */
package com.fenlerix.android.view;

import androidx.databinding.BaseObservable;

public final class ObservableInt extends BaseObservable {
    private int value = 0;

    public final void setValue(int newValue) {
        value = newValue;
        notifyPropertyChanged(172);
    }

    public final int getValue() {
        return value;
    }
}
