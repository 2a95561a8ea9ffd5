/*
 * Produces a fixed, locally built leaflet response and delivers it through an RxJava SingleEmitter
 * instead of calling the web service. Every text is a one-entry map keyed by the fr_FR locale, and
 * the response gets its error fields set before it is emitted.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.requests

import com.fenlerix.android.mobile.models.onboarding.WebServiceResponse
import com.fenlerix.android.mobile.models.onboarding.leaflet.LeafletResponse
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingButton
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingMessageModel
import com.fenlerix.android.mobile.models.onboarding.leaflet.tab.OnboardingBubble
import com.fenlerix.android.mobile.models.onboarding.leaflet.tab.OnboardingTabContent
import com.fenlerix.android.mobile.models.onboarding.leaflet.tab.OnboardingTabs
import io.reactivex.SingleEmitter
import java.util.HashMap

/**
 * Fake leaflet emitter
 */
class FakeWsLeafletRequest {

    /**
     * Its signature fits a method reference passed to Single.create; it always calls onSuccess and
     * never onError.
     */
    fun emitFakeLeaflet(emitter: SingleEmitter<WebServiceResponse>) {
        // All objects and maps are built anew on each call, so subscribers never share mutable
        // maps; the second bubble text is an HTML entity string passed through unchanged.
        val element = OnboardingMessageModel(
                OnboardingButton(
                        1,
                        singleEntryMap("fr_FR", "Plus tard"),
                        null
                ),
                1,
                singleEntryMap("fr_FR", "Mes Offres"),
                singleEntryMap("fr_FR", "Roulez avec la Communauté la plus experte en Europe !"),
                OnboardingTabs(listOf(
                        OnboardingTabContent(
                                onboardingBubble = OnboardingBubble(
                                        backgroundColorARGB = "#FFFFFFFF",
                                        textInBubble = singleEntryMap("fr_FR", "Nouveau"),
                                        bubbleTextColorARGB = "#FF000000"
                                ),
                                position = 0,
                                label = singleEntryMap("fr_FR", "Journalier")
                        ),
                        OnboardingTabContent(
                                onboardingBubble = OnboardingBubble(
                                        backgroundColorARGB = "#FFFF00",
                                        textInBubble = singleEntryMap("fr_FR", "&#128293;"),
                                        bubbleTextColorARGB = "#FF0000"
                                ),
                                position = 1,
                                label = singleEntryMap("fr_FR", "Hebdomadaire")
                        )
                ), 1)
        )

        // Typed as the base WebServiceResponse so the inherited errorCode and errorDesc can be
        // assigned; errorCode is set to 0 and errorDesc is set explicitly rather than left at its
        // default.
        val response: WebServiceResponse = LeafletResponse(element)
        response.errorCode = 0
        response.errorDesc = ""
        emitter.onSuccess(response)
    }

    /**
     * Returns a mutable HashMap holding exactly one entry, e.g. ("fr_FR", "Journalier") gives
     * {fr_FR=Journalier}.
     */
    private fun singleEntryMap(locale:String, text: String): HashMap<String, String> {
        return HashMap<String, String>().apply {put(locale, text)}
    }
}
