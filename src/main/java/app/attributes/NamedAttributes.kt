/*
 * An Event with a nullable name and an insertion-ordered map built from the pairs. addAttribute
 * overwrites a duplicate key in place, keeping its position, and returns this for chaining.
 */
package app.attributes

class NamedAttributes(
    private val name: String?,
    vararg keyValue: Pair<String, String?>
) : Event {
    private val attributes: LinkedHashMap<String?, String?> = linkedMapOf<String?, String?>(*keyValue)

    override fun getName(): String? = name

    override fun getAttributes(): LinkedHashMap<String?, String?> = attributes

    override fun addAttribute(name: String?, value: String?): Event {
        attributes[name] = value
        return this
    }

}
