/*
 * Implements the label contract by looking up each label in Android string resources on every
 * call. Each call returns the text for whatever configuration the Resources object has at that
 * moment.
 */
package com.fenlerix.android.automotive.androidauto.data.extraInformation

import android.content.res.Resources

import com.fenlerix.android.R

class AndroidAlertExtraInfoResources(private val resources: Resources) :
    AlertExtraInfoResources {
    override fun getSingleConfirmationLabel(): String {
        // ConfirmationNumberContent uses this label for counts of zero or one, which matches the
        // resource's 0-or-1 wording.
        return resources.getString(R.string.android_auto_mapview_popup_confirmations_string_0_or_1)
    }

    override fun getManyConfirmationsLabel(): String {
        return resources.getString(R.string.android_auto_mapview_popup_confirmations_string_many)
    }

    override fun getAverageSpeedLabel(): String {
        return resources.getString(R.string.android_auto_alertview_average_speed)
    }

    override fun getRecommendedSpeedSecuPredLabel(): String {
        return resources.getString(R.string.android_auto_alertview_recommended_speed_secu_pred)
    }

    override fun getRecommendedSpeedLabel(): String {
        return resources.getString(R.string.android_auto_alertview_recommended_speed)
    }
}
