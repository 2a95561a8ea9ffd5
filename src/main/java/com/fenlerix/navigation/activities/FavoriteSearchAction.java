/*
 * Singleton callback that marks an intent with SearchType.FAVORITE under the "typeOfSearch" extra;
 * the private constructor keeps INSTANCE the only instance.
 */
package com.fenlerix.navigation.activities;

import android.content.Intent;

import asset.copy.Consumer;

public final class FavoriteSearchAction implements Consumer<Intent> {

  public static final FavoriteSearchAction INSTANCE = new FavoriteSearchAction();

  private FavoriteSearchAction() {
  }

  @Override
  public final void execute(final Intent intent) {
    int flag = EditFavoriteActivity.DEFAULT_FLAG;
    intent.putExtra("typeOfSearch", SearchActivity.SearchType.FAVORITE);
  }
}
