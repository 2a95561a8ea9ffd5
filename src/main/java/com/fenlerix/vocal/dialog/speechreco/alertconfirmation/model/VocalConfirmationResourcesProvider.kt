/*
 * Source of the phrase lists the response mapper matches for each answer kind.
 */
package com.fenlerix.vocal.dialog.speechreco.alertconfirmation.model

interface VocalConfirmationResourcesProvider {

    val yesAnswers : Array<String>
    val noAnswers : Array<String>
    val maybeAnswers : Array<String>

}
