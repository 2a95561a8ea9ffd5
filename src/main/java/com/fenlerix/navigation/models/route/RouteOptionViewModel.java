/*
 * Exposes one boolean to data binding through a getter and a setter callback and holds no value
 * itself. toggle writes the inverse of the current value, so true sends false, then refreshes the
 * bindings.
 */
package com.fenlerix.navigation.models.route;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.utils.Action;
import com.fenlerix.utils.Func;

public class RouteOptionViewModel extends BaseObservable {
    private Func<Boolean> valueFunc;
    private Action<Boolean> action;

    public RouteOptionViewModel(Func<Boolean> valueFunc, Action<Boolean> valueAction) {
        this.action = valueAction;
        this.valueFunc = valueFunc;
    }

    @Bindable
    public boolean isEnabled() {
        return valueFunc.execute();
    }

    public void toggle() {
        action.execute(!isEnabled());
        notifyChange();
    }
}
