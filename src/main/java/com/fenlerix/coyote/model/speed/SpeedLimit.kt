/*
 * An immutable speed limit that carries its value, source type, state, tunnel flag and road name.
 * Both constructors default to an invalid value, unknown type, error state, no tunnel and an empty
 * road name. equals compares all five fields and hashCode combines the same five, so equal limits
 * hash alike. Instances can therefore serve as keys or be compared to detect a change.
 */
package com.fenlerix.coyote.model.speed

import app.measure.Speed2

/**
 * Speed Limit representation.
 */
class SpeedLimit {
    val value: Speed2
    val type: Type
    val state: State
    val isTunnel: Boolean
    val roadName: String
    /**
     * Gives the same field values as calling the constructor below with all defaults.
     */
    constructor() {
        value = Speed2.INVALID
        type = Type.UNKNOWN
        state = State.ERROR
        isTunnel = false
        roadName = ""
    }
    constructor(speedLimitValue: Speed2 = Speed2.INVALID, speedLimitType: Type = Type.UNKNOWN,
                speedLimitState: State = State.ERROR, tunnel: Boolean = false,
                roadName: String = "") {
        value = speedLimitValue
        type = speedLimitType
        state = speedLimitState
        isTunnel = tunnel
        this.roadName = roadName
    }

    enum class Type {
        // Limit unknown
        UNKNOWN,
        // User set limit
        USER,
        // Limit provided by the server
        SERVER,
        // Limit provided by an alert
        ALERT,
        // Limit provided by the map data
        CARTO,
        // No display
        NO_DISPLAY
    }

    enum class State {
        // In case of error
        ERROR,
        // Speed Limit is known
        KNOWN,
        // Speed Limit is unlimited
        UNLIMITED,
        // No display
        NO_DISPLAY,
        // Invalid data
        INVALID
    }

    /**
     * The road name is printed as it is, so a default limit shows an empty name at the end.
     */
    override fun toString(): String {
        return "SpeedLimit(speedLimitValue=" + value +
                ", speedLimitType=" + type +
                ", speedLimitState=" + state +
                ", isTunnel=" + isTunnel +
                ", roadName=" + roadName + ")"
    }

    /**
     * Checks each field in turn and stops at the first mismatch; any new field must be added here
     * and in hashCode together.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is SpeedLimit) return false
        if (value != obj.value) {
            return false
        }
        if (type != obj.type) {
            return false
        }
        if (state != obj.state) {
            return false
        }
        if (isTunnel != obj.isTunnel) {
            return false
        }
        return if (roadName != obj.roadName) {
            false
        } else true
    }

    /**
     * Uses the usual multiply-by-31 fold over the fields in the same order as equals; the tunnel
     * flag adds 1 when true and 0 when false.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + if (isTunnel) 1 else 0
        result = 31 * result + roadName.hashCode()
        return result
    }
}
