package app.alert.info

/**
 * One line of extra information shown under an alert (confirmations, speeds, times); a null text
 * means the line is not shown.
 */
interface AlertExtraInfo {
    val text: String?
}
