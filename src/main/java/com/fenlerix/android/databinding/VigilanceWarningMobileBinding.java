/*
 * Declares the binding contract for the vigilance warning layout: an image view, a message view, a
 * theme and a VigilanceViewModel as bindable fields, and abstract setters for both that
 * VigilanceWarningMobileBindingImpl implements.
 */
package com.fenlerix.android.databinding;

import com.fenlerix.android.view.FitBottomImageView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewmodels.vigilance.VigilanceViewModel;

public abstract class VigilanceWarningMobileBinding extends ViewDataBinding {
    @NonNull
    public final FitBottomImageView imageView;
    @NonNull
    public final TextView messageView;
    @Bindable
    protected MobileThemeViewModel mTheme;
    @Bindable
    protected VigilanceViewModel mVigilanceViewModel;

    /**
     * Forwards the local field count to ViewDataBinding and keeps the image and message views in
     * public fields for callers and the subclass.
     */
    protected VigilanceWarningMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline unitGuideline, Guideline guideline, FitBottomImageView imageView
        , TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.messageView = messageView;
    }
    public abstract void setTheme(@Nullable MobileThemeViewModel theme);
    public abstract void setVigilanceViewModel(@Nullable VigilanceViewModel vigilanceViewModel);
}
