/*
 * Start and stop hooks; the Android Auto implementation adds and removes its update listener.
 */
package com.fenlerix.android.automotive.androidauto.data.countries

interface CountryChangedDisplayService {

    fun start()

    fun stop()
}
