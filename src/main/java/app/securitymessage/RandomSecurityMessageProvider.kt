/*
 * Holds a list of icon-and-text safety messages, with their strings resolved once at construction,
 * and returns a random one on each pickRandom call.
 */
package app.securitymessage

import android.content.Context
import app.routing.provider.SecurityMessage
import app.routing.provider.SecurityMessageConfig
import com.fenlerix.android.R
import java.util.Random

class RandomSecurityMessageProvider(
    carGlassPolicy: CarGlassPolicy,
    private val context: Context) : SecurityMessageConfig {

    private val messages = arrayListOf(
        SecurityMessage(R.drawable.ic_alcohol, context.getString(R.string.security_message_alcohol)),
        SecurityMessage(R.drawable.ic_seatbelt, context.getString(R.string.security_message_seatbelt)),
        SecurityMessage(R.drawable.ic_checkup, context.getString(R.string.security_message_technical_check)),
        SecurityMessage(R.drawable.ic_distance, context.getString(R.string.security_message_safety_distance)),
        SecurityMessage(R.drawable.ic_break, context.getString(R.string.security_message_coffee_break)),
        SecurityMessage(R.drawable.ic_tire_pressure, context.getString(R.string.security_message_check_tires)),
        SecurityMessage(R.drawable.ic_daily, context.getString(R.string.security_message_daily_routes)))

    init {
        // The car glass message is added only if the policy allows it at construction time. A
        // later change is not reflected, and the list holds eight entries instead of seven.
        if (carGlassPolicy.isCarGlassAvailable) {
            val message = SecurityMessage(R.drawable.ic_carglass, context.getString(R.string.security_message_carglass))
            messages.add(message)
        }
    }

    override fun pickRandom(): SecurityMessage {
        val random = Random()
        val max = messages.size
        // nextInt(max) returns 0 to max - 1, so the index is always in range. With eight messages
        // each has a 1-in-8 chance, and picks may repeat.
        val index = random.nextInt(max)
        return messages[index]
    }
}
