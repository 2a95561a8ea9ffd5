package navigation;

/**
 * Told when the guidance voice changed state (started or stopped speaking, turned on or off).
 */
public interface NavigationAudioListener {
    void notifyVoiceStateChanged();
}
