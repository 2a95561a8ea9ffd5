package com.fenlerix.android.automotive.androidauto.ui.confirmation

/**
 * The texts of the alert confirmation answers, as the confirmation screen shows them.
 */
interface ConfirmationStrings {
    fun getAnswerText(): String
    fun getDontKnowText(): String
    fun getNoText(): String
    fun getNotAnsweredText(): String
    fun getThanksText(): String
    fun getYesText(): String
}
