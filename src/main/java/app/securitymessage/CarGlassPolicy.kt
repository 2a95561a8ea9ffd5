package app.securitymessage

/**
 * Says whether the car-glass service may be offered (RandomSecurityMessageProvider then adds its
 * security message).
 */
interface CarGlassPolicy {
    val isCarGlassAvailable: Boolean
}
