/*
 * Passes an activity result on to a target picked by an integer kind: 0 completes an emitter, 1
 * and any other value hand off to static callbacks, and 2 may close a favorites screen. The
 * target's runtime type must match what its kind expects, or the cast throws ClassCastException.
 */
package com.fenlerix.android.dialog

import android.content.Intent
import app.activity2.ActivityResultListener
import com.fenlerix.android.jump.activity.AnimatedActivity
import com.fenlerix.android.mobile.app.onboarding.state.AskPhoneNumberState
import com.fenlerix.navigation.activities.FavoritesActivity
import com.fenlerix.navigation.activities.RouteDetailActivity
import io.reactivex.CompletableEmitter

/**
 * Forwards an activity result to the target selected by [kind]
 */
class ResultCallbackAdapter(val target: Any, val kind: Int) : ActivityResultListener {

    override fun onActivityResult(requestCode: Int, data: Intent?) {
        when (kind) {
            0 -> (target as CompletableEmitter).onComplete()
            1 -> AskPhoneNumberState.onAskPhoneNumberEnded(target as AskPhoneNumberState)
            2 -> {
                val actvty: AnimatedActivity = target as FavoritesActivity
                // A non-zero request code finishes the activity, and 0 leaves it open.
                if (requestCode != 0) {
                    actvty.finish()
                }
            }
            else -> {
                RouteDetailActivity.onFavoritePicked(target as RouteDetailActivity, requestCode, data)

            }
        }
    }
}
