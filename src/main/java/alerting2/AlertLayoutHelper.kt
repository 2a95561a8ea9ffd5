/*
 * Converts alert state and template choices into Android view visibility constants, and resolves
 * string resource ids through the held Resources.
 */
package alerting2

import android.content.res.Resources
import android.view.View
import androidx.annotation.StringRes
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay

class AlertLayoutHelper(private val mResources: Resources) {

    fun templateVisibility(layoutTemplate: TemplateDisplay, templateToCheck: TemplateDisplay?): Int {
        return if (layoutTemplate == templateToCheck) View.VISIBLE else View.GONE
    }

    fun alertVisibility(currentAlert: AlertViewModel?): Int {
        return when {
            // Checked first, so a no-extra-bar alert stays GONE even when it shows distance; a
            // null alert ends up INVISIBLE.
            currentAlert?.template == TemplateDisplay.NO_EXTRA_BAR -> View.GONE
            currentAlert?.shouldDisplayDistance() == true && currentAlert.isInTunnelMode == false -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    fun resolveString(@StringRes stringToResolve: Int): String = when {
        // Id 0 returns empty text without a resource lookup.
        stringToResolve == 0 -> ""
        else -> mResources.getString(stringToResolve)
    }

}
