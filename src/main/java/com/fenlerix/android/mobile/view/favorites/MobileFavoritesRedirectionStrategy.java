/*
 * Chooses the screen for a selected favorite. If its destination has no first address line, the
 * favorite screen opens; otherwise the destination screen opens directly with both flags false.
 */
package com.fenlerix.android.mobile.view.favorites;

import android.app.Activity;
import android.text.TextUtils;

import com.fenlerix.android.jump.activity.DefaultActivityHelper;
import com.fenlerix.androidCommons.favorites.FavoriteRedirectionStrategy;
import com.fenlerix.coyote.model.favorites.Favorite;

public class MobileFavoritesRedirectionStrategy implements FavoriteRedirectionStrategy {

    @Override
    public final void redirect(Activity fromActivity, Favorite favorite) {
        // TextUtils.isEmpty treats a null line and an empty one alike.
        if (TextUtils.isEmpty(favorite.getDestination().getAddress().getLine1())) {
            DefaultActivityHelper.startFavoriteActivity(fromActivity, favorite);
        } else {
            DefaultActivityHelper.startDestinationActivity(fromActivity, favorite.getDestination(), false, false);
        }
    }

}
