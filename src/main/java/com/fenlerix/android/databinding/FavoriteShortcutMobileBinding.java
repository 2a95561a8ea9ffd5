/*
 * Declares the bindable variables of the favorite shortcut layout, a shortcut view model, a theme
 * view model and two drawables, and the abstract setters an implementation must provide.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModel;

public abstract class FavoriteShortcutMobileBinding extends ViewDataBinding {
    @Bindable
    protected FavoriteShortcutViewModel mShortcutViewModel;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    /**
     * The two drawables are plain values, not observed; FavoriteShortcutMobileBindingImpl shows
     * the icon drawable when a favorite is set and the background drawable otherwise.
     */
    @Bindable
    protected Drawable mIconDrawable;
    @Bindable
    protected Drawable mBackgroundDrawable;

    protected FavoriteShortcutMobileBinding(Object obj, View view, int index) {
        super(obj, view, index);
    }
    public abstract void setShortcutViewModel(@Nullable FavoriteShortcutViewModel ShortcutViewModel);
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);
    public abstract void setIconDrawable(@Nullable Drawable IconDrawable);
    public abstract void setBackgroundDrawable(@Nullable Drawable BackgroundDrawable);
}
