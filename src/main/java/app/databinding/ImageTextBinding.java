/*
 * Abstract binding for an icon, a label, a divider and a container layout. It keeps a
 * BaseObservable extra and a MapThemeResources style model for subclasses and declares no setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

public abstract class ImageTextBinding extends ViewDataBinding {

    @Nullable
    public final ImageView icon;
    @Nullable
    public final LinearLayout container;
    @Nullable
    public final View divider;
    @Nullable
    public final TextView label;
    protected androidx.databinding.BaseObservable extra;
    protected MapThemeResources styleProvider;

    /**
     * The two constructors differ only in argument order. This one takes the container second and
     * the divider, typed as ImageView, third.
     */
    public ImageTextBinding(Object bindingComponent, View root, ImageView image, LinearLayout linear, ImageView view, TextView text) {
        super(bindingComponent, root, 2);

        this.icon = image;
        this.container = linear;
        this.divider = view;
        this.label = text;

        return;
    }

    /**
     * Here the label comes second and the divider, typed TextView, third. Callers must choose the
     * overload that matches their argument order.
     */
    public ImageTextBinding(Object bindingComponent, View root, ImageView image, TextView text, TextView view, LinearLayout linear) {
        super(bindingComponent, root, 2);

        this.icon = image;
        this.label = text;
        this.divider = view;
        this.container = linear;

        return;
    }
}
