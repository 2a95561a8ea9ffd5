/*
 * Declares the abstract binding for a reroute suggestion panel. It exposes the bound views as
 * public fields and keeps the theme model and the reroute panel model as @Bindable fields. The
 * subclass supplies the setters, the change observation and the view updates. The constructor
 * passes the binding component, root and local field count to ViewDataBinding, then stores the
 * views it receives.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.reroute.ReroutePanelViewModel;

public abstract class MainRerouteSuggestionPanelMobileBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final ImageView noIcon;
    @NonNull
    public final ImageView yesIcon;
    @NonNull
    public final AppCompatTextView messageText;
    /**
     * These fields are assigned by the implementing setters, which also register each model for
     * change notifications.
     */
    @Bindable
    protected MobileThemeViewModel themeViewModel;
    @Bindable
    protected ReroutePanelViewModel reroutePanelViewModel;

    protected MainRerouteSuggestionPanelMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatTextView durationText
        , FrameLayout feeback_container
        , ImageView noIcon
        , ImageView yesIcon
        , AppCompatTextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.durationText = durationText;
        this.noIcon = noIcon;
        this.yesIcon = yesIcon;
        this.messageText = messageText;
    }
    /**
     * Implementations accept null. They register the model for notifications, mark it dirty and
     * request a rebind.
     */
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
    public abstract void setReroutePanelViewModel(@Nullable ReroutePanelViewModel reroutePanelViewModel);

    @NonNull
    public final ConstraintLayout rootLayout;
}
