/*
 * Web-service response whose JSON field onboarding_message Gson deserializes into this leaflet's
 * message list.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet

import com.fenlerix.android.mobile.models.onboarding.WebServiceResponse
import com.google.gson.annotations.SerializedName

class LeafletResponse(@SerializedName("onboarding_message") override val onboardingMessages: List<OnboardingMessageModel>): WebServiceResponse(), Leaflet<OnboardingMessageModel>
