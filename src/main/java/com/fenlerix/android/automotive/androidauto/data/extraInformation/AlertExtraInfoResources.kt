/*
 * Supplies the label strings that the extra-info text contents put in front of their numbers,
 * without depending on Android types.
 */
package com.fenlerix.android.automotive.androidauto.data.extraInformation

interface AlertExtraInfoResources {
    fun getSingleConfirmationLabel() : String
    fun getManyConfirmationsLabel() : String
    fun getAverageSpeedLabel() : String
    /** Recommended speed according to safety predictor **/
    fun getRecommendedSpeedSecuPredLabel(): String
    fun getRecommendedSpeedLabel(): String
}
