package app.alert.info

/**
 * The texts the alert extra-information lines are built from; AndroidAlertStrings reads them from
 * the app's string resources.
 */
interface AlertExtraInfoResources {
    /** Label after a confirmation count of 0 or 1. */
    val confirmationOneText: String

    /** Label after a confirmation count of 2 or more. */
    val confirmationManyText: String

    val averageSpeedLabel: String

    /** Label of the speed the safety predictor recommends. */
    val predictedSpeedLabel: String

    val recommendedSpeedLabel: String
}
