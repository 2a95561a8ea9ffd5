/*
 * Declares an abstract binding for a layout with three text views and three image views, exposed
 * as final fields. It also holds three nullable model fields: a list of speed limit items, theme
 * resources and a view model, all set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import speedlimit.SpeedLimitItem;

import java.util.List;

/**
 * Base binding for the speed limit sign layout with three text views and three icons.
 */
public abstract class SpeedLimitSignBinding extends ViewDataBinding {

    @Nullable
    protected List<SpeedLimitItem> items;
    @Nullable
    protected MapThemeResources itemModel;
    @Nullable
    protected SpeedLimitDeclarationViewModel2 speedLimitViewModel;

    protected SpeedLimitSignBinding(Object _bindingComponent, View _root, AppCompatTextView speedText,
                                    AppCompatTextView unitText, AppCompatTextView limitText, ImageView signIcon,
                                    ImageView warningIcon, ImageView cameraIcon) {
        // Passing 2 to the base constructor reserves two local observable slots for registering
        // models.
        super(_bindingComponent, _root, 2);
        this.speedText = speedText;
        this.unitText = unitText;
        this.limitText = limitText;
        this.signIcon = signIcon;
        this.warningIcon = warningIcon;
        this.cameraIcon = cameraIcon;
    }
    /**
     * These view references are assigned once in the constructor and never change.
     */
    public final AppCompatTextView speedText;
    public final AppCompatTextView unitText;
    public final AppCompatTextView limitText;
    public final ImageView signIcon;
    public final ImageView warningIcon;
    public final ImageView cameraIcon;

    /**
     * The setters have no body here. setThemeResources corresponds to the itemModel field.
     */
    public abstract void setItems(@Nullable List<SpeedLimitItem> items);

    public abstract void setSpeedLimitViewModel(
            @Nullable SpeedLimitDeclarationViewModel2 speedLimitViewModel);

    public abstract void setThemeResources(@Nullable MapThemeResources itemModel);

}
