/*
 * Declares an abstract data binding for a bar with an icon, a title, and start and cancel buttons
 * inside a constraint layout. Two bound variables, an offer presenter and theme resources, are
 * kept in protected fields that a subclass's setters fill.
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

import app.state.observe.OperatorOfferPresenter;

public abstract class AutoAcceptBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView iconImage;

    public final Button startButton;

    public final Button cancelButton;

    public final TextView titleText;

    protected OperatorOfferPresenter addressInfo;

    protected MapThemeResources routeInfo;

    protected AutoAcceptBinding(Object _bindingComponent, View _root, Button startButton, ImageView iconImage, Button cancelButton, TextView titleText, ConstraintLayout rootLayout) {
        // Reserves two local observer slots in the base binding, then stores each view into its
        // public final field; the stores follow a different order from the parameter list.
        super(_bindingComponent, _root, 2);
        this.startButton = startButton;
        this.iconImage = iconImage;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
    public abstract void setAddressInfo(@Nullable OperatorOfferPresenter addressInfo);
    public abstract void setRouteInfo(@Nullable MapThemeResources routeInfo);

}
