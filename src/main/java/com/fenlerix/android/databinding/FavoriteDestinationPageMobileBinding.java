/*
 * Declares the views and bindable variables of the favorite-destination page binding: a favorites
 * RecyclerView, a title TextView, a FavoritesViewModel and a theme model.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.viewmodels.favorites.FavoritesViewModel;

public abstract class FavoriteDestinationPageMobileBinding extends ViewDataBinding {

  // views
  @NonNull
  public final RecyclerView favoritesList;
  @NonNull
  public final TextView titleView;
  // variables
  @Bindable
  protected FavoritesViewModel mViewModel;
  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  /**
   * The concrete binding passes in the views it found, and _localFieldCount sets how many observed
   * objects the base class tracks.
   */
  protected FavoriteDestinationPageMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView favoritesList
      , TextView titleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesList = favoritesList;
    this.titleView = titleView;
  }

  /**
   * The implementation stores the model, observes it and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FavoritesViewModel ViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);
}
