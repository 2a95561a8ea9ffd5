/*
 * Queues spoken text at a priority with a listener for its completion, and cancels everything
 * queued under a given priority.
 */
package com.fenlerix.audio.services;

import com.fenlerix.audio.app.SoundPlayerListener;
import com.fenlerix.audio.players.SoundPlayer;

public interface TTSSoundService {

    void clearPriority(SoundPlayer.SoundPriority priority);

    void speak(SoundPlayer.SoundPriority priority, String title, SoundPlayerListener listener);

}
