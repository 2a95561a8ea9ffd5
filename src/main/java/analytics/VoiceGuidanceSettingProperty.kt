/*
 * Reports the given value as an EventProperty under the fixed name "voice_guidance_setting", which
 * no shown code changes.
 */
package analytics

import app.attributes.EventProperty

class VoiceGuidanceSettingProperty(private var value: String) : EventProperty {
    private var name: String = "voice_guidance_setting"

    override fun getName(): String {
        return name
    }

    override fun getValue(): String {
        return value
    }

}
