/*
 * Abstract data-binding base for a layout with a button, an icon and a label. It keeps the three
 * views as final fields, and subclasses implement setItem and setCommand to store and bind a
 * command and a theme item.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import asset.copy.Command;
import alert.MapThemeResources;

public abstract class ButtonBarBinding2 extends ViewDataBinding {
    protected Command mCommand;
    protected MapThemeResources mItem;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    protected ButtonBarBinding2(Object _bindingComponent, View _root
        , Button button
        , ImageView icon
        , TextView label
        ) {
            // The 1 passed up is the number of observable local field slots that the base binding
            // reserves for change listeners.
            super(_bindingComponent, _root, 1);
            this.button = button;
            this.icon = icon;
            this.label = label;
    }
    public abstract void setItem(@Nullable MapThemeResources item);
    public abstract void setCommand(@Nullable Command command);

}
