/*
 * Contract for fetching SVG content at a path; the result comes through the listener, not a return
 * value.
 */
package com.fenlerix.androidCommons.services.imagehandling

interface SVGProvider {

    fun fetch(path: String, listener: SVGListener)
}
