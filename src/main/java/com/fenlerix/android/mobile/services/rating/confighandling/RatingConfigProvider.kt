/*
 * Fetches a config value by path and reports it to a listener.
 */
package com.fenlerix.android.mobile.services.rating.confighandling

interface RatingConfigProvider {
    fun fetchConfig(path:String, listener:RatingConfigListener)
}
