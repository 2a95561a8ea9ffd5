/*
 * Supplies the yes, no and maybe answer phrases from Android string-array resources, each read
 * once at construction.
 */
package com.fenlerix.vocal.dialog.speechreco.alertconfirmation.model

import android.content.res.Resources

import com.fenlerix.vocal.dialog.speechreco.R

class DefaultVocalConfirmationResourcesProvider(
    resources: Resources
) : VocalConfirmationResourcesProvider{

    /**
     * Entries may hold several space-separated words; the mapper needs every word present.
     */
    override val yesAnswers : Array<String> = resources.getStringArray(R.array.yes)
    override val noAnswers : Array<String> = resources.getStringArray(R.array.no)
    override val maybeAnswers : Array<String> = resources.getStringArray(R.array.maybe)

}
