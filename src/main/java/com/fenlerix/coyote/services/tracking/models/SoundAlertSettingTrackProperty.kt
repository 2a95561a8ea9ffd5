/*
 * Pairs a caller-given value with the fixed tracking property name "sound_alert_setting".
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackProperty

class SoundAlertSettingTrackProperty (override val value: String) : TrackProperty {

    override val name: String = "sound_alert_setting"

    companion object
}
