/*
 * Contract for stopping and playing a SoundPlayer; play reports the end of playback through
 * PlaybackCallback.
 */
package app.audio2;

import com.fenlerix.audio.players.SoundPlayer;

public interface PlayerBackend {
    void stop(SoundPlayer player);
    void stopAndRelease(SoundPlayer player);
    void play(SoundPlayer player, PlaybackCallback playbackCallback);

    public interface PlaybackCallback {
        void onPlaybackFinished();
    }
}
