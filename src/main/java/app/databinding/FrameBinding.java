/*
 * Abstract binding over one FrameLayout that holds two Command items, a label and a
 * MapThemeResources model as protected fields. Concrete subclasses must implement the four
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import asset.copy.Command;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout frame;
    protected Command primaryItem;
    protected String label;
    protected MapThemeResources stateModel;
    protected Command secondaryItem;

    protected FrameBinding(Object bindingComponent, View root, FrameLayout frame) {
        // The 1 reserves one slot for observing a model's field changes.
        super(bindingComponent, root, 1);

        this.frame = frame;

        return;
    }

    public abstract void setPrimaryItem(@Nullable Command command);

    public abstract void setSecondaryItem(@Nullable Command command);

    public abstract void setStateModel(@Nullable MapThemeResources accountStatusModel);

    public abstract void setLabel(@Nullable String string);
}
