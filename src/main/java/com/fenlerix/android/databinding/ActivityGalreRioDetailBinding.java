/*
 * Holds references to views found in a detail layout, plus two bindable variables, a detail view
 * model and a theme view model, that implementations set through the two abstract setters. The
 * constructor takes eleven views and two guidelines and keeps the eleven views as public final
 * fields, so callers reach them without lookups.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioDetailViewModel;

public abstract class ActivityGalreRioDetailBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected GalreRioDetailViewModel mDetailViewModel;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView buttonText;
    @NonNull
    public final ImageView secondIconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView bodyText;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Implementations pass views positionally in this parameter order. Swapping two views of the
     * same type would still compile but bind the wrong view.
     */
    protected ActivityGalreRioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, AppCompatTextView subtitleText, AppCompatTextView buttonText, Guideline firstGuideline, Guideline secondGuideline, ImageView secondIconImage, AppCompatTextView titleText, AppCompatTextView bodyText, TextView firstTextView, TextView secondTextView, Button actionButton, TextView thirdTextView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.buttonText = buttonText;
        this.secondIconImage = secondIconImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.actionButton = actionButton;
        this.thirdTextView = thirdTextView;
        this.rootLayout = rootLayout;
    }

    /**
     * Both setters are abstract, so storing the variable and scheduling a rebind are left to the
     * implementation.
     */
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);
    public abstract void setDetailViewModel(@Nullable GalreRioDetailViewModel DetailViewModel);

}
