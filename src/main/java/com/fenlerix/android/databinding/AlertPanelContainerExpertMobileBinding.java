/*
 * Abstract binding for an alert container layout that has a background view, a speed text and two
 * guidelines. It holds those four view references and five @Bindable variables (theme, container
 * view model, mute view model, display helper and scale); a concrete subclass implements the
 * setters so that changes are recorded and rebound.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;

public abstract class AlertPanelContainerExpertMobileBinding extends ViewDataBinding {

    @Nullable
    public final View backgroundView;
    @Nullable
    public final TextView speedTextView;
    @Nullable
    public final Guideline alertInfoGuideline;
    @Nullable
    public final Guideline speedPanelGuideline;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    @Bindable
    protected AlertContainerViewModel mContainerViewModel;
    @Bindable
    protected AlertMuteViewModel mMuteViewModel;
    @Bindable
    protected AlertDisplayHelper mDisplayHelper;
    /**
     * A primitive float, so it reads 0 until setScale is called.
     */
    @Bindable
    protected float mScale;

    /**
     * localFieldCount is passed to ViewDataBinding, which sizes the slots used to observe bound
     * objects; the view references come from the subclass and may be null.
     */
    protected AlertPanelContainerExpertMobileBinding(Object bindingComponent, View root, int localFieldCount
        , View backgroundView, TextView speedTextView, Guideline alertInfoGuideline, Guideline speedPanelGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.speedTextView = speedTextView;
        this.alertInfoGuideline = alertInfoGuideline;
        this.speedPanelGuideline = speedPanelGuideline;
    }
    /**
     * Implemented by the subclass, which decides which of these values are observed and how a
     * change reaches the views.
     */
    public abstract void setMuteViewModel(@Nullable AlertMuteViewModel muteViewModel);
    public abstract void setContainerViewModel(@Nullable AlertContainerViewModel containerViewModel);
    public abstract void setScale(float scale);
    public abstract void setDisplayHelper(@Nullable AlertDisplayHelper displayHelper);
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
