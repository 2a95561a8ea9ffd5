/*
 * Names sixteen distinct sound cues as plain constants with no fields or methods, so each is known
 * only by its name and ordinal.
 */
package com.fenlerix.audio.utils;

public enum BeepEnum {
    CLICK,
    BEEP_STARTUP,
    BEEP_OVER_SPEED,
    BEEP_MOTO,
    BEEP_REMINDER,
    BEEP_SPEED_LIMIT_CHANGED,
    BEEP_QUESTION,
    BEEP_NO_ANSWER,
    BEEP_THX,
    BEEP_ALERT_ANNOUNCE,
    BEEP_ARRIVED_AT_DESTINATION,
    BEEP_BAD_NEWS,
    BEEP_SPEECH_START,
    BEEP_SPEECH_END,
    BEEP_SPEECH_ANALYSE,
    BEEP_VIGILANCE_WARNING
}
