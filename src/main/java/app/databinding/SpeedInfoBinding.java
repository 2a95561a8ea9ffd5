/*
 * Abstract binding exposing a title, subtitle and value text plus left and right icons, with two
 * protected variables that the implementing subclass's setters fill and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import scout.ScoutInfoViewModel;

public abstract class SpeedInfoBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final ImageView iconLeft;
    public final ImageView iconRight;

     protected ScoutInfoViewModel mSpeedInfoModel;

     protected MapThemeResources mStateViewModel;

    protected SpeedInfoBinding(Object bindingComponent, View root, TextView titleText, TextView subtitleText, TextView valueText, ImageView iconLeft, ImageView iconRight) {
        // Reserves two observation slots, indexed 0 and 1, for updateRegistration in the subclass.
        super(bindingComponent, root, 2);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }

    public abstract void setSpeedInfoModel(ScoutInfoViewModel speedInfoModel);

    public abstract void setStateViewModel(MapThemeResources stateViewModel);
}
