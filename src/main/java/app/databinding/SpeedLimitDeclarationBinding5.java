/*
 * Declares the binding for a speed limit declaration layout with a list, a button bar, two plain
 * views and an included OnboardingImagesBinding. Subclasses implement the setters that take the
 * view model and the theme.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alert.MapThemeResources;

import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.view.AutoAcceptRoundedButtonBar;

public abstract class SpeedLimitDeclarationBinding5 extends ViewDataBinding {
    protected SpeedLimitDeclarationViewModel2 speedLimitViewModel;
    protected MapThemeResources speedLimitData;
    public final View placeholderView;
    public final View separatorView;
    public final AutoAcceptRoundedButtonBar buttonBar;
    public final RecyclerView recyclerView;
    /**
     * This is the included layout's own binding, exposed so its variables can be set separately.
     */
    public final OnboardingImagesBinding innerBinding;

    protected SpeedLimitDeclarationBinding5(Object object, View view, View placeholderView, View separatorView, AutoAcceptRoundedButtonBar buttonBar, RecyclerView recyclerView, OnboardingImagesBinding innerBinding) {
        // Five observable slots are reserved for the subclass to register objects with.
        super(object, view, 5);
        this.placeholderView = placeholderView;
        this.separatorView = separatorView;
        this.buttonBar = buttonBar;
        this.recyclerView = recyclerView;
        this.innerBinding = innerBinding;
    }

    public abstract void setSpeedLimitViewModel(SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel);

    public abstract void setSpeedLimitData(MapThemeResources mapThemeResources);

}
