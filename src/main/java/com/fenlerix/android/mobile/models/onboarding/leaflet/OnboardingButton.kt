/*
 * Button payload: an action code, a String-keyed description map read from JSON "value", and
 * optional mutable data.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet

import com.google.gson.annotations.SerializedName

data class OnboardingButton(val action : Int,
                            @SerializedName("value")
                            val descriptionPerCountry: Map<String, String>,
                            @SerializedName("data")
                            var data : String?)
