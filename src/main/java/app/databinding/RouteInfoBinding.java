/*
 * Declares an abstract data binding with one bound theme resources variable held for a subclass's
 * setter, reserving one local observer slot in the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

public abstract class RouteInfoBinding extends ViewDataBinding {

    protected MapThemeResources routeInfo;

    protected RouteInfoBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }
    public abstract void setRouteInfo(@Nullable MapThemeResources routeInfo);

}
