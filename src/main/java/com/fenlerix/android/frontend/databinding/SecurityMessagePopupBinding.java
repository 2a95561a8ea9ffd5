/*
 * Base for a message popup binding: it exposes the icon and container views and holds the view
 * model from which the implementation reads the message and drawable.
 */
package com.fenlerix.android.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.viewmodels.securitymessage.SecurityMessagePopupViewModel;

public abstract class SecurityMessagePopupBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout container;
    // variables
    @Bindable
    protected SecurityMessagePopupViewModel mViewModel;

    protected SecurityMessagePopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;

    }

    /**
     * Implementations store the view model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable SecurityMessagePopupViewModel ViewModel);
}
