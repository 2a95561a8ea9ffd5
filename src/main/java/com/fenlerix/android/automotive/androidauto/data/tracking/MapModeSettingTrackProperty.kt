/*
 * Wraps a map-mode label as a tracking event property whose name is always the key of
 * TrackingApplicationInfoEnum.MAP_MODE_PROPERTY. Equality and hashing compare both value and name,
 * so two instances carrying the same label are interchangeable in sets or as map keys.
 */
package com.fenlerix.android.automotive.androidauto.data.tracking

import app.attributes.EventProperty
import com.fenlerix.android.tracking.TrackingApplicationInfoEnum

class MapModeSettingTrackProperty(private var value: String): EventProperty {

    override fun getValue(): String = value

    companion object {
        val MAP_MODE_PROPERTY_KEY = TrackingApplicationInfoEnum.MAP_MODE_PROPERTY.key
    }

    private var name: String = MAP_MODE_PROPERTY_KEY

    override fun getName(): String = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as MapModeSettingTrackProperty

        if (value != other.value) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // This is the usual 31-multiplier combination over the same two fields that equals
        // compares.
        result = 31 * result + name.hashCode()
        return result
    }
}
