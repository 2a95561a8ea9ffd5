/*
 * Declares the views of a row inside a constraint layout: a title, a subtitle and an icon on each
 * side. It also declares two variables, an AlternativeItineraryViewModel and a MapThemeResources
 * item. Subclasses supply the views and implement the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.navigation.itinerary.AlternativeItineraryViewModel;
import alert.MapThemeResources;

public abstract class SpeedLimitBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    protected AlternativeItineraryViewModel speedLimitModel;
    protected MapThemeResources navigationItem;

    protected SpeedLimitBinding(Object component, View root, ConstraintLayout rootLayout, AppCompatTextView titleText, ImageView leftIcon, ImageView rightIcon, AppCompatTextView subtitleText) {
        // Reserves two observable registration slots for subclasses.
        super(component, root, 2);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
    }

    public abstract void setSpeedLimitModel(AlternativeItineraryViewModel value);

    public abstract void setNavigationItem(MapThemeResources value);
}
