/*
 * Plays each SoundPlayer on a newly created Android MediaPlayer and keeps the pair in a map so the
 * sound can be stopped later. play sets the error and completion listeners, stream type, volume
 * and data source, stores the pair, then prepares synchronously and starts. Completion, a
 * MediaPlayer error and any exception during setup all end in releasePlayer. That method releases
 * the MediaPlayer, drops its map entry and calls the caller's PlaybackCallback. stop and
 * stopAndRelease remove the pair without calling any callback.
 */
package app.audio2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.fenlerix.audio.players.SoundPlayer;

import audio.PathProvider;
import com.fenlerix.utils.extensionFunctions.collections.MapExtensionsFunctionsKt;
import log.LogDelegate;

import java.io.IOException;
import java.util.HashMap;

public final class MediaSoundPlayer implements ManagedPlayerBackend {
    private final AlertingCore alertingCore;
    private final AudioStreamConfig streamConfig;
    private final PathProvider pathResolver;
    private final Context context;
    /**
     * Holds each SoundPlayer's MediaPlayer from just before prepare until completion, error or
     * stop. releasePlayer looks the key up by value because the listeners only receive the
     * MediaPlayer.
     */
    private HashMap<SoundPlayer, MediaPlayer> players = new HashMap<>();

    public MediaSoundPlayer(final AlertingCore alertingCore,
                            final AudioStreamConfig streamConfig,
                            final PathProvider pathResolver,
                            final Context context) {
        this.alertingCore = alertingCore;
        this.streamConfig = streamConfig;
        this.pathResolver = pathResolver;
        this.context = context;
    }
    /**
     * Static entry point used by PlayerErrorListener, because releasePlayer is private.
     */
    public static void handlePlaybackError(final MediaSoundPlayer mediaSoundPlayer, final PlaybackCallback playbackCallback, final MediaPlayer mediaPlayer) {
        mediaSoundPlayer.releasePlayer(mediaPlayer, playbackCallback);
    }
    /**
     * The player is released first, then its entry is removed, and the callback runs last, so the
     * callback sees the entry already gone.
     */
    private void releasePlayer(final MediaPlayer mediaPlayer, final PlaybackCallback playbackCallback) {
        mediaPlayer.release();
        this.players.remove(MapExtensionsFunctionsKt.findKeyByValue(this.players, mediaPlayer));
        playbackCallback.onPlaybackFinished();
    }
    @Override
    public final void stop(final SoundPlayer soundPlayer) {
        this.stopAndRelease(soundPlayer);
    }
    @Override
    public final void stopAndRelease(final SoundPlayer key) {
        MediaPlayer value;
        // isPlaying or stop throw IllegalStateException on a released player; that case is only
        // logged, and the entry is still removed below.
        if ((value = this.players.get(key)) != null) {
            try {
                if (value.isPlaying()) {
                    value.stop();
                    value.release();
                }
            } catch (IllegalStateException ex) {
                LogDelegate.INSTANCE.debug("player.stop : media player already release");
            }
        }
        // The entry is dropped whether or not a player was found.
        this.players.remove(key);
    }
    @Override
    public final void play(final SoundPlayer soundPlayer, final PlaybackCallback playbackCallback) {
        LogDelegate.INSTANCE.warn("playItem");
        // A new MediaPlayer is made for every call, and both listeners are attached before any
        // setup step that can throw.
        final MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnErrorListener(new PlayerErrorListener(this, playbackCallback));
        mediaPlayer.setOnCompletionListener(mediaPlayerObj -> this.releasePlayer(mediaPlayerObj, playbackCallback));
        try {
            mediaPlayer.setAudioStreamType(this.streamConfig.getStreamType().systemValue);
            // Volume comes from the app's volume state (level / 100), not from streamConfig, and is
            // applied equally to left and right.
            final float volume = this.alertingCore.getState().getScale();
            mediaPlayer.setVolume(volume, volume);
            this.configureSource(mediaPlayer, soundPlayer);
            // The pair is stored before prepare, so a failure in prepare or start still finds the
            // entry when releasePlayer removes it. A failure in configureSource happens before the
            // pair is stored.
            this.players.put(soundPlayer, mediaPlayer);
            // prepare is synchronous and blocks the calling thread until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (final Exception value) {
            LogDelegate.INSTANCE.warn(value.toString());
            // A setup failure ends like a normal finish: the player is released and the callback
            // still fires.
            this.releasePlayer(mediaPlayer, playbackCallback);
        }
    }
    private void configureSource(final MediaPlayer mediaPlayer, final SoundPlayer soundPlayer)
            throws IOException {
        switch (soundPlayer.getSource()) {
            case ASSETS: {
                // The path is pathResolver's prefix joined directly to the sound id with no
                // separator added, so the prefix must carry one if needed.
                final AssetFileDescriptor openFd = this.context.getAssets().openFd(this.pathResolver.getPath() + soundPlayer.getSoundId());

                try {
                    // The start offset and length select this asset's bytes inside the packaged
                    // file.
                    mediaPlayer.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
                } catch (Throwable t) {
                    // On failure the descriptor is closed and any close error is attached as
                    // suppressed. The original error is then rethrown to play's catch.
                    if (openFd != null) {
                        try {
                            openFd.close();
                        } catch (Throwable t2) {
                            t.addSuppressed(t2);
                        }
                    }

                    throw t;
                }

                // Closing right after setDataSource is allowed, because MediaPlayer no longer
                // needs the descriptor once that call returns.
                openFd.close();
                break;
            }
            case DIRECT_LINK: {
                // For DIRECT_LINK, the sound id itself is used as the path or URI string.
                mediaPlayer.setDataSource(soundPlayer.getSoundId());
                break;
            }
        }
    }
}
