/*
 * Declares the views and bindable variables of an alert confirmation panel binding, leaving the
 * variable setters abstract. A subclass passes in nine already-located views, which the
 * constructor stores in public final fields, and supplies the setters for an acknowledger model, a
 * panel model and a theme.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class MainAlertConfirmationPanelMobileBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    @NonNull
    public final com.fenlerix.android.mobile.view.alertconfirmation.MicroPhoneStateAnimationView microphoneView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.FrameLayout voiceCommandContainer;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.ImageView thirdImage;
    @Bindable
    protected com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel mAcknowledgerViewModel;
    @Bindable
    protected com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel mPanelViewModel;
    @Bindable
    protected com.fenlerix.android.mobile.app.theme.MobileThemeViewModel mTheme;

    /**
     * Hands the observable-slot count to ViewDataBinding and stores each view in its final field;
     * the argument order decides which view lands in which field.
     */
    protected MainAlertConfirmationPanelMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView messageText
        , com.fenlerix.android.mobile.view.alertconfirmation.MicroPhoneStateAnimationView microphoneView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.FrameLayout voiceCommandContainer
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.ImageView thirdImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.microphoneView = microphoneView;
        this.container = container;
        this.voiceCommandContainer = voiceCommandContainer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }
    /**
     * Each of the three setters must be provided by a concrete subclass, and each accepts null.
     */
    public abstract void setAcknowledgerViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel AcknowledgerViewModel);
    public abstract void setPanelViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel PanelViewModel);
    public abstract void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme);
}
