/*
 * Classifies a recognized sentence as yes, no, maybe or unrecognized by matching it against the
 * provider's phrase lists. A phrase matches when all of its words appear anywhere in the text, and
 * it scores its word count. Only the highest-scoring matches are kept, and a tie between different
 * answers yields MAYBE.
 */
package com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service

import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.model.VocalConfirmationResourcesProvider
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service.SpeechVocalAlertConfirmationResponseMapper.MapperResponse
import kotlin.math.max

class DefaultSpeechVocalAlertConfirmationResponseMapper(
    vocalConfirmationResourcesProvider: VocalConfirmationResourcesProvider
) : SpeechVocalAlertConfirmationResponseMapper {

    private val responsePhrases: Map<MapperResponse, Array<String>> = mapOf(
        Pair(MapperResponse.YES, vocalConfirmationResourcesProvider.yesAnswers),
        Pair(MapperResponse.NO, vocalConfirmationResourcesProvider.noAnswers),
        Pair(MapperResponse.MAYBE, vocalConfirmationResourcesProvider.maybeAnswers)
    )

    override fun mapResponse(text : String): MapperResponse {
        val lowCasedText = text.lowercase()

        // Splitting on single spaces only, so punctuation stays attached to words; duplicates are
        // dropped because only presence is tested.
        val textParts = lowCasedText.split(" ").distinct()
        val parsedResponses: MutableList<ScoredResponse> = ArrayList()

        var maxScore = 0
        responsePhrases
            .forEach { (response, expectedPhrases) ->
                expectedPhrases.forEach { expectedPhrase ->
                    val expectedWords = expectedPhrase.split(" ")
                    val hasMatchingPhrase = textParts.containsAll(expectedWords)
                    if (hasMatchingPhrase) {
                        // Get max score (ie bigger match)
                        maxScore = max(maxScore, expectedWords.size)
                        parsedResponses.add(ScoredResponse(expectedWords.size, response))
                    }
                }
            }

        if (parsedResponses.isEmpty()) {
            return MapperResponse.UNRECOGNIZED
        }

        // Best results according to max score
        val bestResults = parsedResponses
            .filter { scoredResponse -> scoredResponse.score == maxScore }
            .distinctBy { scoredResponse -> scoredResponse.response }

        // E.g. text "of course not" with YES phrase "of course" (score 2) and NO phrase "not"
        // (score 1): maxScore is 2, so YES is returned; a NO phrase "course not" would tie at 2
        // and give MAYBE.
        return if (bestResults.size > 1 || bestResults.isEmpty()) {
            MapperResponse.MAYBE
        } else {
            bestResults.first().response
        }
    }

    private data class ScoredResponse(
        val score: Int,
        val response: MapperResponse)
}
