/*
 * Declares the freemium stop screen's binding type. It holds the bound views and the view model
 * and theme variables, and it leaves both setters to the implementation, which observes the theme
 * and passes clicks to the view model.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.freemium.MobileFreemiumStopViewModel;

public abstract class ActivityFreemiumStopBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ImageView illustrationImage;
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * Protected so the implementation can assign it in its setter and read it when a click
     * arrives.
     */
    @Bindable
    protected MobileFreemiumStopViewModel viewModel;
    @Bindable
    protected MobileThemeViewModel theme;

    /**
     * localFieldCount is the number of objects the subclass observes; the implementation passes 1,
     * for the theme only.
     */
    protected ActivityFreemiumStopBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, ImageView illustrationImage, AppCompatTextView infoText, Button actionButton, AppCompatTextView descriptionText, Guideline guidelineLeft, Guideline guidelineRight) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.illustrationImage = illustrationImage;
        this.infoText = infoText;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(@Nullable MobileFreemiumStopViewModel viewModel);

    public abstract void setTheme(@Nullable MobileThemeViewModel theme);
}
