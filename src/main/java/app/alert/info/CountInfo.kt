/*
 * Puts the count before the many-confirmations text when it is above 1, and otherwise before the
 * one text, 0 included.
 */
package app.alert.info

class CountInfo(alertExtraInfoResources: AlertExtraInfoResources, count: Int) : AlertExtraInfo {
    override val text: String =
        "$count ${if (count > 1) alertExtraInfoResources.confirmationManyText else alertExtraInfoResources.confirmationOneText}"
}
