/*
 * Supplies the vocal confirmation dialog with its yes, no and maybe answer phrases.
 */
package app.answers

import android.content.res.Resources
import app.voice.R
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.model.VocalConfirmationResourcesProvider

class AnswerStrings(resources: Resources) : VocalConfirmationResourcesProvider {
    override val yesAnswers: Array<String>
    override val noAnswers: Array<String>
    override val maybeAnswers: Array<String>

    /**
     * All three arrays are read once, at construction. A missing array resource makes
     * getStringArray throw here.
     */
    init {
        yesAnswers = resources.getStringArray(R.array.yes)
        noAnswers = resources.getStringArray(R.array.no)
        maybeAnswers = resources.getStringArray(R.array.maybe)
    }
}
