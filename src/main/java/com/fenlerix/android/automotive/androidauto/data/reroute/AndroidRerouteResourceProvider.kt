/*
 * Reads the two reroute strings from Android resources each time they are asked for, with no
 * caching.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute

import android.content.res.Resources
import com.fenlerix.android.R

class AndroidRerouteResourceProvider(private val resources: Resources) : RerouteTexts {
    override fun getTitle(): String {
            return resources.getString(R.string.android_auto_reroute_text)
        }
    override fun getMessage(): String {
            return resources.getString(R.string.android_auto_reroute_title)
        }
}
