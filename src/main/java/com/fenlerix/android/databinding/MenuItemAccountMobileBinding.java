/*
 * Holds the views of an account menu row, which are three image views, two text views and two
 * constraint layouts, together with a theme model and a user-info model as bindable variables.
 * Subclasses pass every view once through the constructor and perform the binding. The protected
 * fields keep the last values given to their setters.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.MenuUserInfoViewModel;

public abstract class MenuItemAccountMobileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView reliabilityText;

    @Bindable
    protected MobileThemeViewModel theme;

    @Bindable
    protected MenuUserInfoViewModel userInfo;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * rootLayout and contentLayout are parameters separate from _root, so the subclass decides
     * which mapped view lands in each.
     */
    protected MenuItemAccountMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ConstraintLayout rootLayout, ConstraintLayout contentLayout
        , ImageView iconView
        , ImageView badgeView
        , ImageView statusIcon
        , TextView nameText
        , TextView reliabilityText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.reliabilityText = reliabilityText;
    }
}
