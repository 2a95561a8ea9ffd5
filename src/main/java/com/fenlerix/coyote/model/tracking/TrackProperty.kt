/*
 * Describes a single named string value used for tracking.
 */
package com.fenlerix.coyote.model.tracking

interface TrackProperty {
    val name : String

    val value : String
}
