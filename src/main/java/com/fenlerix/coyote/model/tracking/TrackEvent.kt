/*
 * Describes a named event that gathers string attributes through chained addAttribute calls.
 */
package com.fenlerix.coyote.model.tracking

interface TrackEvent {
    val name : String

    fun addAttribute(name: String, value: String) : TrackEvent

    fun getAttributes() : Map<String, String>
}
