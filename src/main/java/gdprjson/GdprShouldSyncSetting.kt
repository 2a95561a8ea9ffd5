package gdprjson

import com.fenlerix.android.settings.model.Setting

/**
 * Whether the stored consent still has to be sent to the consent web service.
 */
class GdprShouldSyncSetting(private val shouldSyncSetting: Setting<Boolean>) {

    fun observeValue(): Setting<Boolean> = shouldSyncSetting
}
