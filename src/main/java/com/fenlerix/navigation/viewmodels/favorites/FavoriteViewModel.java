/*
 * Declares an empty observable class that extends BaseObservable and adds no members.
 */
package com.fenlerix.navigation.viewmodels.favorites;

import androidx.databinding.BaseObservable;

public class FavoriteViewModel extends BaseObservable {
}
