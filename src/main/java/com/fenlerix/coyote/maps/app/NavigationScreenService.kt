/*
 * Declares how callers drive the navigation screen: choosing, previewing or clearing a destination
 * or favorite, starting and stopping navigation, and launching intents that a nullable
 * Action<Intent> builds. Calls that take a nullable StartActivityForResultResultHandler exist
 * beside calls that take none, so each caller chooses whether it wants a result.
 */
package com.fenlerix.coyote.maps.app

import android.content.Intent

import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler
import com.fenlerix.coyote.model.favorites.Favorite
import com.fenlerix.coyote.services.destination.Destination
import com.fenlerix.utils.Action

interface NavigationScreenService {

    fun navigateToDestination(destination: Destination, handler: StartActivityForResultResultHandler?)

    fun stopNavigation()

    fun openActivityForResult(action: Action<Intent>?, handler: StartActivityForResultResultHandler?)

    fun startNavigation(destination: Destination, autoFinish: Boolean)

    fun launchIntent(action: Action<Intent>?)

    fun previewDestination(destination: Destination, handler: StartActivityForResultResultHandler?)

    fun launchIntentWithoutResult(action: Action<Intent>?)

    fun setDestination(destination: Destination)

    fun clearDestination()

    fun navigateToFavorite(favorite: Favorite, handler: StartActivityForResultResultHandler?)
}
