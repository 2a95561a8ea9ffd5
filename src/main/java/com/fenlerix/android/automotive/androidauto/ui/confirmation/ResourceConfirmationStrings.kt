/*
 * Supplies ConfirmationStrings from Android string resources. All six strings are read once in the
 * constructor and returned from the cached fields, so a later locale change shows only in a new
 * instance. The yes, no and don't-know strings use the same resources as ConfirmationScreen's grid
 * titles.
 */
package com.fenlerix.android.automotive.androidauto.ui.confirmation

import android.content.res.Resources
import com.fenlerix.android.R

class ResourceConfirmationStrings(resources: Resources) : ConfirmationStrings {
    private val answerText = resources.getString(R.string.android_auto_confirmation_answer)
    private val dontKnowText = resources.getString(R.string.android_auto_confirmation_i_dont_know)
    private val noText = resources.getString(R.string.android_auto_confirmation_no)
    private val thanksText = resources.getString(R.string.android_auto_confirmation_thanks)
    private val yesText = resources.getString(R.string.android_auto_confirmation_yes)
    private val notAnsweredText = resources.getString(R.string.question_not_answered)

    override fun getAnswerText() = answerText

    override fun getDontKnowText() = dontKnowText

    override fun getNoText() = noText

    override fun getNotAnsweredText() = notAnsweredText

    override fun getThanksText() = thanksText

    override fun getYesText() = yesText
}
