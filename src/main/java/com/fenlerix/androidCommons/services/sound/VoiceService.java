package com.fenlerix.androidCommons.services.sound;

/**
 * Service interface to announce a {@link NavAnnounceType}
 */
public interface VoiceService {

    /**
     * Announce a navAnnounceType
     * @param navAnnounceType an announce type
     */
    void announce(NavAnnounceType navAnnounceType);
}
