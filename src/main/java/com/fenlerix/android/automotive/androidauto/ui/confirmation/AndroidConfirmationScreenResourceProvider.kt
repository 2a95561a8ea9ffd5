/*
 * Supplies the confirmation screen's fixed texts from Android string resources. Each value is read
 * once when the provider is constructed, so an existing instance keeps the strings it loaded then.
 */
package com.fenlerix.android.automotive.androidauto.ui.confirmation

import android.content.res.Resources
import com.fenlerix.android.R

class AndroidConfirmationScreenResourceProvider(resources: Resources): ConfirmationScreenResourceProvider {
    override val answerText = resources.getString(R.string.android_auto_confirmation_answer)

    override val thanksText = resources.getString(R.string.android_auto_confirmation_thanks)

    override val yesText = resources.getString(R.string.android_auto_confirmation_yes)

    override val noText = resources.getString(R.string.android_auto_confirmation_no)

    override val iDontKnowText = resources.getString(R.string.android_auto_confirmation_i_dont_know)

    override val questionNotAnsweredText = resources.getString(R.string.question_not_answered)
}
