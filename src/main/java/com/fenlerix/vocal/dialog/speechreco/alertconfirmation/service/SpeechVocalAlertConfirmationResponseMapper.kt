/*
 * Contract that maps recognized speech text to one value of the nested four-value enum for
 * confirming an alert.
 */
package com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service

interface SpeechVocalAlertConfirmationResponseMapper {

    enum class MapperResponse {
        YES,
        NO,
        MAYBE,
        UNRECOGNIZED
    }

    fun mapResponse(text: String): SpeechVocalAlertConfirmationResponseMapper.MapperResponse
}
