/*
 * A tracking property with a caller-chosen, mutable name and value.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackProperty

class CustomTrackProperty(override var name: String, override var value: String) : TrackProperty
