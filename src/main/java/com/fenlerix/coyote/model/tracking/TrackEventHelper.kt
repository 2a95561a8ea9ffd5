package com.fenlerix.coyote.model.tracking

internal class TrackEventHelper(override val name: String, vararg attrs: Pair<String, String>) :
    TrackEvent {

    /**
     * Duplicate keys in attrs keep the last value, just as addAttribute overwrites.
     */
    private val attributes = mutableMapOf(*attrs)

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
