/*
 * Turns a provider fetch for one path into a single integer callback. Success passes the fetched
 * value to the action and failure passes zero, so the caller's action runs for either outcome.
 */
package com.fenlerix.android.mobile.services.rating.confighandling

import com.fenlerix.utils.Action

class RemoteDbRatingConfigLoadingRequest(private val configPath:String, private val configProvider: RatingConfigProvider):RatingConfigLoadingRequest {
    override fun fetchValue(action: Action<Int>) {
        configProvider.fetchConfig(configPath,
            object: RatingConfigListener {
                override fun onValue(value: Int) {
                    action.execute(value)
                }

                // A failure passes 0 to the action, replacing any initial value the caller held.
                override fun onFailure() {
                    action.execute(0)
                }
            }
        )
    }
}
