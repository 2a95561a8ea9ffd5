/*
 * Three navigation announcement types, each carrying an integer code; get maps a code back to its
 * constant by scanning values.
 */
package com.fenlerix.androidCommons.services.sound;

/**
 * Navigation announce type.<br>
 *
 */
public enum NavAnnounceType {

    TTS_WITH_NATURAL_GUIDANCE(0),
    PRE_RECORDED(1),
    TTS_WITHOUT_NATURAL_GUIDANCE(2);

    private int mValue;

    private NavAnnounceType(int value) {
        mValue = value;
    }

    public static NavAnnounceType get(int value) {
        for (NavAnnounceType navAnnounceType : NavAnnounceType.values()) {
            if  (navAnnounceType.mValue == value) {
                return navAnnounceType;
            }
        }
        // Unknown codes, such as 5 or -1, fall back to TTS_WITH_NATURAL_GUIDANCE, so get never
        // returns null.
        return TTS_WITH_NATURAL_GUIDANCE;
    }

    public int getValue() {
        return mValue;
    }
}
