/*
 * Lists the five confirmation question identifiers, with question_empty first at ordinal 0.
 */
package com.fenlerix.libraries.alertingprofile.V1

internal enum class V1ConfirmationQuestionResources {
    question_empty,
    question_f,
    question_fs,
    question_m,
    question_ms

}
