/*
 * Shows a persisted demo path as a readable "country (language)" label instead of the raw value.
 * onBindView cuts out the part between "demo/" and the last slash and splits it into country and
 * language codes. It then maps each code to a name through the tables held by
 * DemoModeListPreferenceFragment.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

class DemoModeListPreference @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyle: Int = 0) : ListPreference(context, attrs, defStyle) {

    /**
     * The key is lowercased, so "FR" and "fr" match the same entry. An empty key, or a key missing
     * from the table, yields null, which the string template prints as "null".
     */
    private fun lookupLabel(names: Map<String, Int>, key: String): String? {
        if (TextUtils.isEmpty(key)) return null
        val id = names[key.lowercase()]
        return if (id != null) context.getString(id) else null
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        var value = getPersistedString("")
        if ((value == null) || value.isEmpty()) return

        // Format persisted path.
        // We need to extract the country and language codes and
        // convert them to their equivalent names.

        value = value.substring(value.indexOf("demo/") + 5, value.lastIndexOf('/'))
        var language = value
        // Split at the first slash: "fr/de" gives country "fr" and language "de", while "it" with
        // no slash uses "it" for both.
        var pos = value.indexOf('/')
        var country = if (pos == -1) value else value.substring(0, pos)
        if (pos != -1) {
            language = value.substring(pos + 1)
        }
        // A country code of "en" is labelled with FR's country name.
        if (country.equals("en", ignoreCase = true)) {
            country = "FR"
        }
        val countryLabel = lookupLabel(DemoModeListPreferenceFragment.COUNTRY_NAMES, country)

        val languageLabel = lookupLabel(DemoModeListPreferenceFragment.LANGUAGE_NAMES, language)
        setValue("$countryLabel ($languageLabel)")
    }

}
