/*
 * Declares the two onboarding message queries, each returning a Single that yields one result or
 * one error.
 */
package com.fenlerix.android.mobile.onboarding

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingContainerMessage
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingTemplateMessageModel
import io.reactivex.Single

interface OnboardingMessageRepository
{

    fun getTemplateMessages(): Single<List<OnboardingTemplateMessageModel>>

    fun getContainerMessage(): Single<OnboardingContainerMessage>

}
