/*
 * Abstract binding base that holds a bound view, theme resources and an observable, and reserves
 * two observed-field slots with the data-binding framework.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

public abstract class ContentBinding extends ViewDataBinding {
    protected Object boundView;
    protected MapThemeResources primaryButton;
    protected androidx.databinding.BaseObservable bindingComponent;

    public ContentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 2);
    }
}
