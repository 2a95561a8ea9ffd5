/*
 * Picks a display name for a favorite: localized strings for the home and work types, and the
 * favorite's own name for every other type.
 */
package com.fenlerix.android.jump.utils;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.coyote.model.favorites.Favorite;

public class FavoriteHelper {
    public enum ResultPoiType {
        RESTAURANT, NONE
    }

    public static String getFavoriteName(Favorite tmpFavorite) {
        String name;
        CoyoteApplication app = CoyoteApplication.getInstance();
        // A null type makes this enum switch throw NullPointerException.
        switch (tmpFavorite.getType()) {
            case HOME:
                name = app.getString(R.string.favorite_home);
                break;
            case WORK:
                name = app.getString(R.string.favorite_work);
                break;
            default:
                name = tmpFavorite.getName();
                break;
        }
        return name;
    }

}
