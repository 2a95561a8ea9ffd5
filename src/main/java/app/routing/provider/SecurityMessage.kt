package app.routing.provider

import com.fenlerix.android.startup_security_message.Type

/**
 * Security message to display from startup status.
 */
data class SecurityMessage(
    /**
     * Resource id of the image to display.
     */
    val image:Int,
    /**
     * Text value of message to display.
     */
    val message:String,
    /**
     * Time after which message automatically expires.
     */
    val expirationTime: Long? = null,
    /**
     * Type of message, can be used to know how to display it.
     */
    val type: Type = Type.SECURITY
)
