/*
 * Exposes one boolean option to data binding through a getter function and a setter function, so
 * the value lives wherever those functions keep it. toggle writes the inverse of the current value
 * and then notifies all bindings.
 */
package com.fenlerix.androidCommons.navigation;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.utils.Action;
import com.fenlerix.utils.Func;

public class RouteOptionViewModel extends BaseObservable {
    private Action<Boolean> valueConsumer;
    private Func<Boolean> valueProvider;

    public RouteOptionViewModel(Func<Boolean> valueProvider, Action<Boolean> valueConsumer) {
        this.valueConsumer = valueConsumer;
        this.valueProvider = valueProvider;
    }

    @Bindable
    public final boolean isChecked() {
        return valueProvider.execute();
    }

    public final void toggle() {
        valueConsumer.execute(!isChecked());
        notifyChange();
    }
}
