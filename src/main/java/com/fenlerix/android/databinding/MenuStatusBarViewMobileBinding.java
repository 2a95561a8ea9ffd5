/*
 * Declares the base binding for a status bar with three image views, together with two bindable
 * view-model fields and abstract setters that each concrete binding must implement.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuStatusBarViewModel;

public abstract class MenuStatusBarViewMobileBinding extends ViewDataBinding {

    // Field variable declarations
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    /**
     * Protected so that a subclass can read the current status bar model when it writes its
     * bindings; it starts as null.
     */
    @Bindable
    protected MenuStatusBarViewModel mMenuStatusBarViewModel;

    // Field View variable declarations
    @NonNull
    public final ImageView leftImageView;
    @NonNull
    public final ImageView middleImageView;
    @NonNull
    public final ImageView rightImageView;

    // Field constructor
    protected MenuStatusBarViewMobileBinding(Object bindingComponent, View root, int localFieldsCount
          , ImageView leftImageView
          , FrameLayout statusBar
          , ImageView middleImageView
          , ImageView rightImageView
    ) {
        // Only the three image views are kept as fields; each is assigned once here and is final.
        super(bindingComponent, root, localFieldsCount);
        this.leftImageView = leftImageView;
        this.middleImageView = middleImageView;
        this.rightImageView = rightImageView;
    }

    /**
     * The setter is abstract, so each concrete binding decides how a new view model, or null, is
     * stored and observed.
     */
    public abstract void setMenuStatusBarViewModel(@Nullable MenuStatusBarViewModel menuStatusBarViewModel);

    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
