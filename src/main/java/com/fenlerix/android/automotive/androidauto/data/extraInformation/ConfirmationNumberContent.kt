/*
 * Formats a confirmation count with its label once, at construction.
 */
package com.fenlerix.android.automotive.androidauto.data.extraInformation

class ConfirmationNumberContent(
    alertExtraInfoResources: AlertExtraInfoResources,
    confirmationNumber: Int
) : ExtraInfoDisplayableTextContent {
    private val text: String =
        "$confirmationNumber " + if (confirmationNumber > 1) alertExtraInfoResources.getManyConfirmationsLabel() else alertExtraInfoResources.getSingleConfirmationLabel()

    override fun getText(): String {
        return text
    }
}
