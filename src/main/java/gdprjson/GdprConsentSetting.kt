package gdprjson

import com.fenlerix.android.settings.model.Setting

/**
 * The stored consent: the JSON of the user's last consent record, "" once cleared.
 */
class GdprConsentSetting(private val consentSetting: Setting<String>) {

    fun observeValue(): Setting<String> = consentSetting
}
