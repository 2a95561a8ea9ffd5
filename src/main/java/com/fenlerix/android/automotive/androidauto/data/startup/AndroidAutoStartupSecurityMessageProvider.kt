/*
 * Supplies a road-safety message, an icon paired with a text, picked at random from a fixed list
 * on each call. The texts are read from string resources once, when the object is built, so later
 * calls reuse those strings.
 */
package com.fenlerix.android.automotive.androidauto.data.startup

import android.content.Context
import com.fenlerix.android.R
import com.fenlerix.android.startup_security_message.NoViewStartupSecurityMessageProvider
import com.fenlerix.android.startup_security_message.SecurityMessage
import java.util.Random

class AndroidAutoStartupSecurityMessageProvider(context: Context): NoViewStartupSecurityMessageProvider {

    private val messages = listOf<SecurityMessage>(
            SecurityMessage(R.drawable.ic_alcohol, context.getString(R.string.splash_no_alcohol)),
            SecurityMessage(R.drawable.ic_seatbelt, context.getString(R.string.splash_fasten_your_belt)),
            SecurityMessage(R.drawable.ic_checkup, context.getString(R.string.splash_technical_checkup)),
            SecurityMessage(R.drawable.ic_distance, context.getString(R.string.splash_car_distance)),
            SecurityMessage(R.drawable.ic_break, context.getString(R.string.splash_have_a_break)),
            SecurityMessage(R.drawable.ic_tire_pressure, context.getString(R.string.splash_tire_pressure)),
            SecurityMessage(R.drawable.ic_daily, context.getString(R.string.splash_daily_message1) + " "
                    + context.getString(R.string.splash_daily_message2)))

    override fun getSecurityMessage(): SecurityMessage {
        // nextInt(size) returns 0 to 6, so each of the seven messages is equally likely; a new
        // Random is created on every call.
        val index = Random().nextInt(messages.size)
        return messages[index]
    }
}
