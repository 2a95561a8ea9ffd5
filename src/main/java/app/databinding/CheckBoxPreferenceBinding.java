/*
 * Abstract data-binding base for a layout with a single image view, bound to a check box state and
 * a theme item that subclasses set through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.preference.CheckBoxPreference;

import alert.MapThemeResources;

public abstract class CheckBoxPreferenceBinding extends ViewDataBinding {
    protected CheckBoxPreference.CheckBoxState mPreference;
    protected MapThemeResources mItem;
    @NonNull
    public final ImageView imageView;

    protected CheckBoxPreferenceBinding(Object _bindingComponent, View _root
        , ImageView imageView
        ) {
            // Two observable local field slots are reserved in the base binding for change
            // listeners.
            super(_bindingComponent, _root, 2);
            this.imageView = imageView;
    }
    public abstract void setPreference(@Nullable CheckBoxPreference.CheckBoxState preference);
    public abstract void setItem(@Nullable MapThemeResources item);

}
