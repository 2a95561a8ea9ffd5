/*
 * Declares an abstract data binding that exposes one title text view and holds two bound variables
 * for a subclass's abstract setters: a preference binding state and theme resources.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

import com.fenlerix.android.preference.ValuePreference;

public abstract class SettingsRouteBinding extends ViewDataBinding {

    public final TextView titleText;

    protected ValuePreference.BindingState preference;

    protected MapThemeResources routeInfo;

    protected SettingsRouteBinding(Object _bindingComponent, View _root, TextView titleText) {
        // Reserves two local observer slots in the base binding before storing the title view.
        super(_bindingComponent, _root, 2);
        this.titleText = titleText;
    }
    public abstract void setPreference(@Nullable ValuePreference.BindingState preference);
    public abstract void setRouteInfo(@Nullable MapThemeResources routeInfo);

}
