/*
 * Maps each DrivingSecurityMessage to resource ids. getPriority gives its drawable and getRank its
 * string, in the same pairs RandomSecurityMessageProvider uses.
 */
package app.securitymessage

import com.fenlerix.android.R
import com.fenlerix.android.securitymessage.DrivingSecurityMessage
import com.fenlerix.android.securitymessage.DrivingSecurityMessageRanker

class SecurityMessageResources : DrivingSecurityMessageRanker {

    override fun getPriority(drivingSecurityMessage: DrivingSecurityMessage): Int {
        // Each when lists every case with no else branch, so a new DrivingSecurityMessage value
        // must be added to both before the code compiles.
        return when (drivingSecurityMessage) {
            DrivingSecurityMessage.BREAK -> R.drawable.ic_break
            DrivingSecurityMessage.SEAT_BELT -> R.drawable.ic_seatbelt
            DrivingSecurityMessage.DISTANCE -> R.drawable.ic_distance
        }
    }

    override fun getRank(drivingSecurityMessage: DrivingSecurityMessage): Int {
        return when (drivingSecurityMessage) {
            DrivingSecurityMessage.BREAK -> R.string.security_message_coffee_break
            DrivingSecurityMessage.SEAT_BELT -> R.string.security_message_seatbelt
            DrivingSecurityMessage.DISTANCE -> R.string.security_message_safety_distance
        }
    }
}
