package app.attributes

/**
 * Keys keep insertion order; a repeated key keeps its first position and takes the last value.
 */
class NamedAttributes(
    override val name: String,
    vararg keyValue: Pair<String, String>
) : Event {
    override val attributes: LinkedHashMap<String, String> = linkedMapOf(*keyValue)

    /**
     * Overwrites any value already under this name and returns this so calls can be chained.
     */
    override fun addAttribute(name: String, value: String): Event {
        attributes[name] = value
        return this
    }

}
