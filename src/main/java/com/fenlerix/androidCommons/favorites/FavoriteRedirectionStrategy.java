package com.fenlerix.androidCommons.favorites;

import android.app.Activity;

import com.fenlerix.coyote.model.favorites.Favorite;

/**
 * Contract for {@link com.fenlerix.coyote.model.favorites.Favorite} redirection.
 */
public interface FavoriteRedirectionStrategy {
	/**
	 * Asks for favorite redirection.
	 * @param activity to be used to start new activities
	 * @param favorite the favorite
	 */
	void redirect(Activity activity, Favorite favorite);
}
