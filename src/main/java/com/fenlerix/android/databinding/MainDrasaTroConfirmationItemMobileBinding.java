/*
 * Declares an abstract binding for a confirmation item layout. It holds nine final view references
 * handed in by a concrete subclass, plus three bindable variables that the subclass fills through
 * the abstract setters. The view fields are assigned once in the constructor and never reassigned.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;

public abstract class MainDrasaTroConfirmationItemMobileBinding extends ViewDataBinding {

    //region Fields
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final ImageView labelText;
    @NonNull
    public final ImageView titleText;
    @NonNull
    public final TextView microPhoneAnimationView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final View acknowledgeButton;
    @NonNull
    public final View ignoreButton;
    @NonNull
    public final ImageView muteButton;
    @NonNull
    public final ImageView dismissIcon;

    @Bindable
    protected DrasaTroViewModel declarationViewModel;
    @Bindable
    protected MobileThemeViewModel themeViewModel;
    @Bindable
    protected boolean showDetails;
    //endregion

    //region Constructor
    protected MainDrasaTroConfirmationItemMobileBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImageView, ImageView labelText, ImageView titleText, TextView microPhoneAnimationView, ConstraintLayout containerLayout, View acknowledgeButton, View ignoreButton, ImageView muteButton, ImageView dismissIcon) {
        // localFieldCount is passed unchanged to ViewDataBinding and sizes the observable slots
        // the subclass can register. The views arrive already found and are stored as they are.
        super(bindingComponent, root, localFieldCount);
        this.iconImageView = iconImageView;
        this.labelText = labelText;
        this.titleText = titleText;
        this.microPhoneAnimationView = microPhoneAnimationView;
        this.containerLayout = containerLayout;
        this.acknowledgeButton = acknowledgeButton;
        this.ignoreButton = ignoreButton;
        this.muteButton = muteButton;
        this.dismissIcon = dismissIcon;
    }
    //endregion

    //region Setter
    public abstract void setDeclarationViewModel(@Nullable DrasaTroViewModel value);

    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel value);

    /**
     * showDetails is a primitive, so unlike the two view models it cannot be null.
     */
    public abstract void setShowDetails(boolean value);
    //endregion
}
