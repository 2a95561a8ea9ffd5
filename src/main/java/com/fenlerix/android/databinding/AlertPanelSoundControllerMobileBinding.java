/*
 * Declares the variables of the mute-control layout, a muted flag and theme and mute view models,
 * as bindable fields, and leaves their setters to the implementation, which stores them, marks
 * them dirty and rebinds.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;

public abstract class AlertPanelSoundControllerMobileBinding extends ViewDataBinding {
    /**
     * Read by the implementation's binding pass; writes go through the setters below.
     */
    @Bindable
    protected boolean mMuted;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    @Bindable
    protected AlertMuteViewModel mMuteViewModel;

    protected AlertPanelSoundControllerMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount );
    }

    public abstract void setMuteViewModel(@Nullable AlertMuteViewModel muteViewModel);

    public abstract void setMuted(boolean muted);

    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
