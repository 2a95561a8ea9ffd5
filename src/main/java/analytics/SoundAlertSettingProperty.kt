/*
 * Reports the given value as an EventProperty under the fixed name "sound_alert_setting", which no
 * shown code changes.
 */
package analytics

import app.attributes.EventProperty

class SoundAlertSettingProperty(private var value:String) : EventProperty {
    private var name: String = "sound_alert_setting"

    override fun getName(): String {
        return name
    }

    override fun getValue(): String {
        return value
    }

}
