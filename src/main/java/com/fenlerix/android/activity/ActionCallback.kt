/*
 * Routes one Consumer callback to one of four actions picked by the caseId fixed at construction,
 * casting receiver and argument to that case's types. Cases 0 to 2 forward argument to a dialog
 * result, a microphone refusal or a destination setter; any other caseId fills an Intent from a
 * Favorite.
 */
package com.fenlerix.android.activity

import android.content.Intent

import com.fenlerix.android.jump.activity.settings.DefaultVehicleMicrophonePermissionHelper
import com.fenlerix.coyote.model.favorites.Favorite
import com.fenlerix.coyote.services.destination.Destination

import io.reactivex.w_2

import asset.copy.Consumer

import navigation.NavigationHandler

class ActionCallback(private val receiver: Any, private val argument: Any, private val caseId: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun execute(value: Any) {
        // receiver and argument must match caseId, e.g. caseId 2 needs a NavigationHandler and a
        // Destination; otherwise the cast throws here.
        when (caseId) {
            0 -> (receiver as ICoyoteWebViewActivity).onDialogResult(argument as String)
            1 -> DefaultVehicleMicrophonePermissionHelper.refuseVehicleMicrophone(receiver as DefaultVehicleMicrophonePermissionHelper, argument as w_2<Any>)
            2 -> NavigationHandler.setDestination(receiver as NavigationHandler, argument as Destination)
            else -> {
                // Only this branch reads value; it must be an Intent, and the extras land on that
                // same object.
                val intent = value as Intent
                intent.putExtra("favoriteId", (argument as Favorite).getUniqueId())
                intent.putExtra("favoriteType", (argument as Favorite).getType().name)
                intent.putExtra("favoriteName", (argument as Favorite).getName())
                intent.putExtra("destination", (argument as Favorite).getDestination())
            }
        }
    }
}
