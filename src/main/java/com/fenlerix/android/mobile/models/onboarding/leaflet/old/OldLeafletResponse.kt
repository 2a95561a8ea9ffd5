/*
 * Gson response that reads the list under the onboarding_message key and exposes it as the
 * Leaflet's onboardingMessages, typed to the old message model.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet.old

import com.fenlerix.android.mobile.models.onboarding.WebServiceResponse
import com.fenlerix.android.mobile.models.onboarding.leaflet.Leaflet
import com.google.gson.annotations.SerializedName

class OldLeafletResponse(
        @SerializedName("onboarding_message")
        override val onboardingMessages: List<OldOnboardingMessageModel>
): WebServiceResponse(), Leaflet<OldOnboardingMessageModel>
