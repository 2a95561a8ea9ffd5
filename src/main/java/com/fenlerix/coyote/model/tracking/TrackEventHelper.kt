package com.fenlerix.coyote.model.tracking

internal class TrackEventHelper(override val name: String, vararg attributes: Pair<String, String>) :
    TrackEvent {

    /**
     * Duplicate keys in attributes keep the last value, just as addAttribute overwrites.
     */
    private val attributes = mutableMapOf(*attributes)

    override fun addAttribute(name: String, value: String) : TrackEvent {
        attributes[name] = value
        return this
    }

    /**
     * Hands out the same map, so later addAttribute calls show through.
     */
    override fun getAttributes(): Map<String, String>
            = attributes
}
