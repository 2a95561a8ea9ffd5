package activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.settings3.SettingsValidator

/**
 * The SOS dialer's check (SosCallDialer): hands the number to the phone's dialer and answers whether one
 * took it; false on a device that cannot dial, which the SOS screen then says ("sos_no_phony").
 */
class SettingsValidatorImpl(private val context: Context) : SettingsValidator {

    override fun isValidKey(key: String): Boolean {
        return try {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$key")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
