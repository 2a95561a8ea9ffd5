/*
 * Abstract base for a call row binding: it holds the row's type icon, clickable root layout,
 * button pictogram and label, plus the two bindable models that subclasses observe and use to fill
 * these views.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.sos.SosItemViewModel;

public abstract class CallItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView pictoView;
    @NonNull
    public final TextView labelView;
    /**
     * Both models are protected so the subclass setters can store them and its executeBindings and
     * click handler can read them; this class never reads them.
     */
    @Bindable
    protected SosItemViewModel mSosItemViewModel;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    protected CallItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView0
        , LinearLayout rootLayout0
        , ImageView pictoView0
        , TextView labelView0
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView0;
        this.rootLayout = rootLayout0;
        this.pictoView = pictoView0;
        this.labelView = labelView0;
    }
}
