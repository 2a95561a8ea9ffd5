/*
 * Declares the thumbnail layout's bindable variables, an action, enabled and expanded flags, and
 * theme and alert view models, for a generated implementation to bind. Each variable is set
 * through an abstract setter, alongside a display-helper setter.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.utils.VoidAction;

public abstract class AlertThumbnailMobileBinding extends ViewDataBinding {
    /**
     * Subclasses read these in their binding pass; callers change them only through the setters
     * below.
     */
    @Bindable
    protected VoidAction mAction;
    @Bindable
    protected boolean mEnabled;
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    @Bindable
    protected AlertViewModel mAlertViewModel;

    protected AlertThumbnailMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount );
    }

    public abstract void setDisplayHelper(@Nullable AlertDisplayHelper displayHelper);

    public abstract void setAlertViewModel(@Nullable AlertViewModel alertViewModel);

    public abstract void setEnabled(boolean enabled);

    public abstract void setAction(@Nullable VoidAction action);

    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

    public abstract void setExpanded(boolean expanded);
}
