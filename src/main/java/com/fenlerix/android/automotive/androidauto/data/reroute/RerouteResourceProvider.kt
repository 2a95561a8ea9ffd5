/*
 * Supplies the reroute title and text as non-null strings.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute

interface RerouteResourceProvider {
    fun getRerouteTitle():String
    fun getRerouteText():String
}
