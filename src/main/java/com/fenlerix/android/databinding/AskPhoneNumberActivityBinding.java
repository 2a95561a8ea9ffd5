/*
 * Declares the view references and bindable variables of a layout that holds a country list, title
 * and error text, an image, dividers, and confirm and cancel buttons. The three variable setters
 * are left to a concrete subclass. The constructor receives the layout's views in a fixed order
 * and keeps them in final fields for the life of the binding.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.phoneRegistration.DialingCodeListViewProvider;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.AskPhoneNumberViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A subclass provides the dirty-flag handling and binding passes. This base only holds references
 * that never change after construction.
 */
public abstract class AskPhoneNumberActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView countryList;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final Button cancelButton;
    /**
     * These variables are set through the abstract setters below. They supply the view model, the
     * theme and the provider for the dialing-code list to the bound layout.
     */
    @Bindable
    protected AskPhoneNumberViewModel viewModel;
    @Bindable
    protected MobileThemeViewModel themeViewModel;
    @Bindable
    protected DialingCodeListViewProvider dialingCodeListViewProvider;

    /**
     * _localFieldCount tells the superclass how many observable slots the subclass will register.
     * The views must be passed in this parameter order, since each is bound by position.
     */
    protected AskPhoneNumberActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , ConstraintLayout rootLayout
        , ImageView imageView
        , RecyclerView countryList
        , TextView errorText
        , Button confirmButton
        , Guideline linearlayoutInnerBarrierPortrait
        , Guideline linearlayoutOuterBarrierPortrait
        , TextInputLayout phoneNumberInputLayout
        , View divider1
        , View divider2
        , Button cancelButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.countryList = countryList;
        this.errorText = errorText;
        this.confirmButton = confirmButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.cancelButton = cancelButton;
    }
    /**
     * A subclass stores each value and schedules a rebind so the layout reflects it.
     */
    public abstract void setViewModel(@Nullable AskPhoneNumberViewModel viewModel);
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
    public abstract void setDialingCodeListViewProvider(@Nullable DialingCodeListViewProvider dialingCodeListViewProvider);
}
