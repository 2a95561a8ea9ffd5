/*
 * Abstract binding for a card with an action button, a title and an icon in a ConstraintLayout. It
 * also holds a TurnOffWifiViewModel and a MapThemeResources model whose setters subclasses
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.wifi.TurnOffWifiViewModel;

public abstract class RouteCardBinding extends ViewDataBinding {

    /**
     * Public field holding the ConstraintLayout argument; it is separate from the view passed to
     * super as the binding root.
     */
    public final ConstraintLayout root;
    public final Button actionButton;
    public final TextView titleView;
    public final ImageView iconView;
    protected MapThemeResources styleProvider;
    protected TurnOffWifiViewModel wifiViewModel;

    protected RouteCardBinding(Object bindingComponent, View view, ConstraintLayout root, Button button, TextView label, ImageView image) {
        // Two slots for observing field changes of the two model variables.
        super(bindingComponent, view, 2);

        this.root = root;
        this.actionButton = button;
        this.titleView = label;
        this.iconView = image;

        return;
    }

    public abstract void setWifiViewModel(@Nullable TurnOffWifiViewModel wifiViewModel);

    public abstract void setStyleProvider(@Nullable MapThemeResources accountStatusModel);
}
