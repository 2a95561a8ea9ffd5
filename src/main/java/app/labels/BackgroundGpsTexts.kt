/*
 * Supplies the onboarding texts for the background location prompt. The title is the system's
 * label for the background location permission option, and the subtitle and description come from
 * string resources.
 */
package app.labels

import android.content.Context
import com.fenlerix.android.R

class BackgroundGpsTexts(private val context: Context) : TextProvider {
    override fun getTitle(): String = context.packageManager.getBackgroundPermissionOptionLabel().toString()
    override fun getSubtitle(): String = context.resources.getString(R.string.onboarding_background_gps_subtext)
    override fun getDescription(): String = context.resources.getString(R.string.onboarding_background_gps_allow)
}
