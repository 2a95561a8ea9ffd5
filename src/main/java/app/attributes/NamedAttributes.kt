package app.attributes

/**
 * Keys keep insertion order; a repeated key keeps its first position and takes the last value.
 * A pair or attribute without a value (or without a name) adds nothing.
 */
class NamedAttributes(
    name: String?,
    vararg keyValue: Pair<String, String?>
) : Event {
    private val eventName: String? = name

    private val attributes: LinkedHashMap<String, String> = LinkedHashMap()

    init {
        keyValue.forEach { (key, value) -> addAttribute(key, value) }
    }

    override fun getName(): String? = eventName

    override fun getAttributes(): LinkedHashMap<String, String> = attributes

    /**
     * Overwrites any value already under this name and returns this so calls can be chained.
     */
    override fun addAttribute(name: String?, value: String?): Event {
        if (name != null && value != null) {
            attributes[name] = value
        }
        return this
    }

}
