package com.fenlerix.android.securitymessage

/**
 * Message that will be thrown from the driving messages' queue.
 */
enum class DrivingSecurityMessage {
    /**
     * Each value has the same chance of being picked by the driving message provider.
     */
    BREAK,
    SEAT_BELT,
    DISTANCE
}
