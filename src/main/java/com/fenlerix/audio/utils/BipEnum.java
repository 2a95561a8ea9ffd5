/*
 * Names the sixteen bip sounds; the constants hold no fields, only their name and
 * declaration-order ordinal.
 */
package com.fenlerix.audio.utils;

/**
 * Describes possible bip sounds.
 *
 */

public enum BipEnum {
    CLICK,
    JINGLE,
    BIP_OVER_SPEED,
    BIP_MOTO,
    BIP_REMINDER,
    BIP_SPEED_LIMIT_CHANGED,
    BIP_QUESTION,
    BIP_NO_ANSWER,
    BIP_THX,
    BIP_ALERT_ANNOUNCE,
    BIP_ARRIVED_AT_DESTINATION,
    BIP_BAD_NEWS,
    BIP_SPEECH_START,
    BIP_SPEECH_END,
    BIP_SPEECH_ANALYSE,
    BIP_VIGILANCE_WARNING
}
