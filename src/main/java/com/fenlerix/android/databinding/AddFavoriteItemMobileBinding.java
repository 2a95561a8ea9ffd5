/*
 * Declares typed handles for a favorites-list row (a title, an icon and a badge image) and two
 * bindable inputs: a theme view model that supplies colors and drawables, and the entry view model
 * for the row. Subclasses implement the setters and push these values into the views.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel;

public abstract class AddFavoriteItemMobileBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView badgeView;

  protected AddFavoriteItemMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, ImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.badgeView = badgeView;
  }

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  @Bindable
  protected FavoriteListEntryViewModel mEntryViewModel;

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setEntryViewModel(@Nullable FavoriteListEntryViewModel entryViewModel);
}
