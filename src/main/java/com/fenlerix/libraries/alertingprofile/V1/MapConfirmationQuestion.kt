/*
 * Maps any PoiV1 to V1ConfirmationQuestionResources.empty, because the when has only an else
 * branch.
 */
package com.fenlerix.libraries.alertingprofile.V1

val mapConfirmationQuestion = { poi: PoiV1 ->
    when (poi) {
        else -> V1ConfirmationQuestionResources.empty
    }
}
