/*
 * Abstract binding base for a layout with a FrameLayout container; it reserves one observable
 * field slot in the base class and leaves applying a MapThemeResources theme to subclasses through
 * setTheme.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import alert.MapThemeResources;
import androidx.databinding.ViewDataBinding;

public abstract class ThemedFrameBinding extends ViewDataBinding {
    public final FrameLayout container;
    protected MapThemeResources theme;

    protected ThemedFrameBinding(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, 1);
        this.container = frameLayout;
    }

    public abstract void setTheme(MapThemeResources mapThemeResources);
}
