/*
 * Declares the views and bindable variables of a top panel layout, leaving the setters to a
 * subclass. The views are a child GuidanceBarMobileBinding and a QuickPanel, held as public final
 * fields. The variables are a guidance bar view model, a theme and a MainPagesController, kept in
 * protected @Bindable fields. setGuidanceBar is the setter that fills guidanceViewModel.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.navigation.views.bar.GuidanceBarViewModel;

public abstract class TopPanelMobileBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.fenlerix.android.databinding.GuidanceBarMobileBinding guidanceBarBinding;
    @NonNull
    public final com.fenlerix.navigation.views.panel.QuickPanel quickPanel;
    @Bindable
    protected GuidanceBarViewModel guidanceViewModel;
    @Bindable
    protected MobileThemeViewModel theme;
    @Bindable
    protected MainPagesController pagesController;

    /**
     * Takes the views located in the inflated layout; the local field count goes straight to
     * ViewDataBinding.
     */
    protected TopPanelMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenlerix.android.databinding.GuidanceBarMobileBinding guidanceBarBinding
        , com.fenlerix.navigation.views.panel.QuickPanel quickPanel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidanceBarBinding = guidanceBarBinding;
        this.quickPanel = quickPanel;
    }
    public abstract void setGuidanceBar(@Nullable GuidanceBarViewModel guidanceViewModel);
    public abstract void setTheme(@Nullable MobileThemeViewModel theme);
    public abstract void setPagesController(@Nullable MainPagesController pagesController);
}
