/*
 * Supplies a randomly chosen safety tip, an icon paired with its text, on each route request.
 */
package coyote.license.impl

import android.content.Context
import app.routing.provider.RouteProvider
import app.routing.provider.SecurityMessage
import com.fenlerix.android.R
import java.util.Random

class SplashTipProvider(context: Context) : RouteProvider {

    /**
     * The texts are read from the context once, at construction, and the last tip joins two
     * strings with a space.
     */
    private val tips = listOf(
            SecurityMessage(R.drawable.ic_alcohol, context.getString(R.string.splash_no_alcohol)),
            SecurityMessage(R.drawable.ic_seatbelt, context.getString(R.string.splash_fasten_your_belt)),
            SecurityMessage(R.drawable.ic_checkup, context.getString(R.string.splash_technical_checkup)),
            SecurityMessage(R.drawable.ic_distance, context.getString(R.string.splash_car_distance)),
            SecurityMessage(R.drawable.ic_break, context.getString(R.string.splash_have_a_break)),
            SecurityMessage(R.drawable.ic_tire_pressure, context.getString(R.string.splash_tire_pressure)),
            SecurityMessage(R.drawable.ic_daily, context.getString(R.string.splash_daily_message1) + " " + context.getString(R.string.splash_daily_message2))
    )

    override fun getRoute(): SecurityMessage {
        // A fresh Random picks an index from 0 to size minus 1, so with seven tips any of them may
        // come back, and repeats are possible.
        return tips[Random().nextInt(tips.size)]
    }
}
