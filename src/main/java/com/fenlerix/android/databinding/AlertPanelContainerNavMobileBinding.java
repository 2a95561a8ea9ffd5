/*
 * Declares the bindable state that a nav panel binding holds: a progress value plus container,
 * theme, display-helper and mute models. Each has an abstract setter that a subclass implements.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;

abstract public class AlertPanelContainerNavMobileBinding extends ViewDataBinding {
    /**
     * The fields are protected so that implementing subclasses can store and read the values their
     * setters receive.
     */
    @Bindable
    protected float mProgress;
    @Bindable
    protected AlertContainerViewModel mContainerViewModel;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    @Bindable
    protected AlertDisplayHelper mDisplayHelper;
    @Bindable
    protected AlertMuteViewModel mMuteViewModel;

    /**
     * Passes on the local field count, which is the number of observer slots a subclass may
     * register.
     */
    protected AlertPanelContainerNavMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setProgress(float progress);
    public abstract void setContainerViewModel(@Nullable AlertContainerViewModel ContainerViewModel);
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);
    public abstract void setDisplayHelper(@Nullable AlertDisplayHelper DisplayHelper);
    public abstract void setMuteViewModel(@Nullable AlertMuteViewModel MuteViewModel);

}
