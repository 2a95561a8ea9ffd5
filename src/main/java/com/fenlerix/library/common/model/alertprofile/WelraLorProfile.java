package com.fenlerix.library.common.model.alertprofile;

public final class WelraLorProfile extends HashMapProfile {

    // json key
    public static final String KEY = "WelraLorConfig";

    private static final String ALERT_AUDIO_CONFIG_START_BEEP = "WelraLorConfigStartBeep";
    private static final String ALERT_AUDIO_CONFIG_QUARTER_BEEP = "WelraLorConfigQuarterBeep";
    private static final String ALERT_AUDIO_CONFIG_OVERSPEED_BEEP = "WelraLorConfigOverspeedBeep";
    private static final String ALERT_AUDIO_CONFIG_PLAY_SPEED_LIMIT_CHANGE = "WelraLorConfigPlaySpeedLimitChange";
    private static final String ALERT_AUDIO_CONFIG_PLAY_VOICE_ANNOUNCE = "WelraLorConfigPlayVoiceAnnounce";
    private static final String ALERT_AUDIO_CONFIG_OVERSPEED_TYPE = "WelraLorConfigOverspeedType";
    private static final String ALERT_AUDIO_CONFIG_QUARTER_BEEP_POLITIC = "WelraLorConfigQuarterBeepPolitic";

    /**
     * The stored integer for these types is the ordinal (see the defaults below). Reordering the
     * constants of either enum changes what an existing stored value means.
     */
    public enum OverspeedType {
        NONE,
        DEGRADED,
        NORMAL,
        ACCORDING_TO_QUARTER
    }

    public enum QuarterBeepPolitic {
        NONE,
        JUMP,
        COYOTE
    }


    private static final String NO_SOUND = "";

    // default value
    private static final String start_beep_default = NO_SOUND;
    private static final String quarter_beep_default = NO_SOUND; // Defaut Bip de 1/4 : NO SOUND
    private static final String overspeed_beep_default = NO_SOUND; // Defaut Bip de dépassement de vitesse : NO SOUND
    private static final boolean play_speedlimit_change_default = true; // Defaut Jouer une voix lors d'un changement de vitesse autorisée : TRUE
    private static final boolean play_voice_announce_default = true; // Defaut Jouer des voix de déclarations : TRUE
    /**
     * Both enum defaults are ordinal 0, i.e. NONE.
     */
    private static final int overspeed_type_default = OverspeedType.NONE.ordinal();
    private static final int quarter_beep_politic_default = QuarterBeepPolitic.NONE.ordinal();

}
