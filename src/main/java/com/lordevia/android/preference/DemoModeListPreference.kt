/*
 * Shows the chosen demo as a readable label by parsing the persisted demo file path into a country
 * part and a language part. onBindView takes both segments that follow "demo/", and lookupLabel
 * turns each one into a string resource through the fragment's name maps.
 */
package com.lordevia.android.preference

import com.fenlerix.android.preference.ListPreference
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

class DemoModeListPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ListPreference(context, attrs, defStyle) {

    /**
     * Returns null for an empty key or for a key missing from the map. The key is lowercased
     * first, so "FR" matches an entry stored as "fr".
     */
    private fun lookupLabel(namesMap: Map<String, Int>, key: String): String? {
        var labelText: String? = null
        if (!TextUtils.isEmpty(key)) {
            val newKey = key.lowercase()
            val resId = namesMap[newKey]
            if (resId != null) {
                labelText = context.getString(resId)
            }
        }


        return labelText
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        // When no path has been persisted, the value is left unchanged.
        val demoFilePath = getPersistedString("")

        if (demoFilePath == null || demoFilePath.isEmpty()) {
            return
        }
        val filePathPrefix = "demo/"
        // Example: "x/demo/fr/de/track.dat" gives dir "fr/de", taken from just after "demo/" up to
        // the last slash, which then splits into name "fr" and dir "de".
        val dirIndex = demoFilePath.indexOf(filePathPrefix) + filePathPrefix.length
        val endIndex = demoFilePath.lastIndexOf('/')
        var dir = demoFilePath.substring(dirIndex, endIndex)

        var index = dir.indexOf('/')
        // If the segment has no slash, name and dir both keep the whole segment.
        var name = if (index == -1) {
            dir
        } else {
            dir.substring(0, index)
        }

        if (index != -1) {
            dir = dir.substring(index + 1)
        }
        if (name.equals("en", true)) {
            name = "FR"

        }


        val countryName = lookupLabel(DemoModeListPreferenceFragment.COUNTRY_NAMES, name)
        val languageName = lookupLabel(DemoModeListPreferenceFragment.LANGUAGE_NAMES, dir)
        // Displayed as the country label followed by the language label in parentheses.
        setValue("$countryName ($languageName)")

    }

}
