/*
 * Holds a name and value pair as an EventProperty, and both are set only at construction.
 */
package analytics

import app.attributes.EventProperty

class NamedValueProperty(private var name: String, private var value: String) : EventProperty {
    override fun getName(): String {
        return name
    }

    override fun getValue(): String {
        return value
    }
}
