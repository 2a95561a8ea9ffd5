package app.audio2;

import viewstate.ReadableViewState;

import io.reactivex.Observable;

/**
 * The app's volume and mute state: the alert volume level (0..100), the alerts mute flag
 * (isEnabled of the state), the voice guidance mute flag (isActive) and the system volume (count).
 * Every change is emitted on observeState.
 */
public interface AlertingCore {
    /**
     * Raises the alert volume by one step.
     */
    void volumeUp();

    /**
     * Lowers the alert volume by one step.
     */
    void volumeDown();

    /**
     * Sets the alert volume to its minimum.
     */
    void mute();

    /**
     * Sets the alert volume to its maximum.
     */
    void setMaxVolume();

    /**
     * Mutes or unmutes the alert sounds.
     */
    void toggleMute();

    /**
     * Mutes or unmutes the voice guidance.
     */
    void toggleGuidance();

    void ignore();

    ReadableViewState getState();

    Observable<ReadableViewState> observeState();
}
