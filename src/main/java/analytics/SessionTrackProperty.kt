/*
 * Reports value under the fixed name "option_extend"; as a data class, its equality and toString
 * use only value.
 */
package analytics

import app.attributes.EventProperty

data class SessionTrackProperty(private var value: String) : EventProperty {
    private var name = "option_extend"

    override fun getName(): String {
        return name
    }

    override fun getValue(): String {
        return value
    }

}
