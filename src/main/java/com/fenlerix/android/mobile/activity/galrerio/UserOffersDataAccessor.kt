/*
 * Fetches the user's offers asynchronously, as a single parsed onboarding message.
 */
package com.fenlerix.android.mobile.activity.galrerio

import com.fenlerix.android.mobile.models.onboarding.ParsedOnboardingMessage
import io.reactivex.Single

interface UserOffersDataAccessor {
    fun fetchUserOffers(): Single<ParsedOnboardingMessage>
}
