/*
 * Declares the favorites-page binding: public access to the favorites RecyclerView and the title
 * TextView, plus protected fields in which a concrete binding keeps the favorites and theme
 * models.
 */
package com.fenlerix.android.frontend.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.viewModel.favorites.FavoritesViewModel;

public abstract class FavoriteDestinationPageBinding extends android.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.support.v7.widget.RecyclerView favoritesList;
  @NonNull
  public final android.widget.TextView titleText;
  // variables
  protected FavoritesViewModel mFavorites;
  protected ThemeViewModel mTheme;

  protected FavoriteDestinationPageBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root_, android.support.v7.widget.RecyclerView favoritesList,
        android.widget.TextView titleText) {
    // The argument 2 reserves one observation slot for each of the two model fields.
    super(bindingComponent, root_, 2);
    this.favoritesList = favoritesList;
    this.titleText = titleText;
  }
}
