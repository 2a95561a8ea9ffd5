/*
 * Routes a MediaPlayer error back to MediaSoundPlayer. MediaSoundPlayer then releases the player,
 * drops its map entry and signals the PlaybackCallback.
 */
package app.audio2;

import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaSoundPlayer player;
    public final PlayerBackend.PlaybackCallback callback;
    public PlayerErrorListener(final MediaSoundPlayer player,
                               final PlayerBackend.PlaybackCallback callback) {
        this.player = player;
        this.callback = callback;
    }
    @Override
    public final boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        MediaSoundPlayer.handlePlaybackError(this.player, this.callback, mediaPlayer);
        // Returning true marks the error as handled, so Android does not also call the completion
        // listener and release the same player a second time.
        return true;
    }
}
