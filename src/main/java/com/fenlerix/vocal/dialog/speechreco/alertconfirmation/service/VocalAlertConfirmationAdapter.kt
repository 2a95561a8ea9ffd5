/*
 * Classifies a transcription as YES, NO, MAYBE or UNRECOGNIZED by checking which configured answer
 * phrases it contains. A phrase matches when all of its words occur in the text, and its score is
 * its word count. The highest score decides the result.
 */
package com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service

import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.model.VocalConfirmationResourcesProvider
import kotlin.math.max

class VocalAlertConfirmationAdapter(vocalConfirmationResourcesProvider : VocalConfirmationResourcesProvider) : SpeechVocalAlertConfirmationResponseMapper {

    private val phrases = mapOf(
            SpeechVocalAlertConfirmationResponseMapper.MapperResponse.YES to vocalConfirmationResourcesProvider.yesAnswers,
            SpeechVocalAlertConfirmationResponseMapper.MapperResponse.NO to vocalConfirmationResourcesProvider.noAnswers,
            SpeechVocalAlertConfirmationResponseMapper.MapperResponse.MAYBE to vocalConfirmationResourcesProvider.maybeAnswers
    )

    override fun mapResponse(text: String): SpeechVocalAlertConfirmationResponseMapper.MapperResponse {
        val lowText = text.lowercase()
        // The text is split on single spaces and compared as is, so a phrase word matches only
        // when it is written in lowercase.
        val words = lowText.split(" ").toList()

        // each phrase fully contained in the text scores its number of words
        val scored : ArrayList<ScoredResponse> = arrayListOf()
        var maxScore = 0
        phrases.map { responsePhrases ->
            responsePhrases.value.map { phrase ->
                val subWords = phrase.split(" ")
                // containsAll ignores word order and repeats. For example, "of course yes" matches
                // both the phrase "yes" (score 1) and the phrase "of course" (score 2).
                if (words.containsAll(subWords)) {
                    maxScore = max(maxScore, subWords.size)
                    scored.add(ScoredResponse(subWords.size, responsePhrases.key))
                }
            }
        }

        // No matching phrase at all gives UNRECOGNIZED.
        if (scored.isEmpty()) {
            return SpeechVocalAlertConfirmationResponseMapper.MapperResponse.UNRECOGNIZED
        }


        // the best score wins; a tie between different responses gives MAYBE
        return scored.filter { it.score == maxScore }
                .distinctBy { it.response }
                .run {
                    // If two or more responses share the top score, the result is MAYBE. For
                    // example, "yes no" with the phrases "yes" and "no" gives YES:1 and NO:1,
                    // which is a tie and so MAYBE.
                    if(size > 1 || isEmpty()) SpeechVocalAlertConfirmationResponseMapper.MapperResponse.MAYBE
                    else single().response
                }
    }

    private data class ScoredResponse(val score: Int, val response: SpeechVocalAlertConfirmationResponseMapper.MapperResponse)
}
