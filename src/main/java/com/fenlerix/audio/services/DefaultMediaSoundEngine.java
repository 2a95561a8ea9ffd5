/*
 * Plays each SoundPlayer's current sound id with a fresh MediaPlayer, read either from an app
 * asset under the provider's audio path or from a direct link. The stream type and volume factor
 * come from the injected services. playerMap links each SoundPlayer to its active MediaPlayer so
 * stop can find it. Completion, error and setup failure all go through releasePlayer, which frees
 * the MediaPlayer, drops its entry and tells the listener the sound finished. The listener
 * therefore proceeds as if the sound had played.
 */
package com.fenlerix.audio.services;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.fenlerix.audio.players.SoundPlayer;
import com.fenlerix.audio.provider.AudioPathProvider;
import com.fenlerix.utils.extensionFunctions.collections.MapExtensionsFunctionsKt;

import java.io.IOException;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultMediaSoundEngine implements MediaSoundEngine {

    private static Logger log = LoggerFactory.getLogger(DefaultMediaSoundEngine.class);

    private final VolumeService volumeService;
    private HashMap<SoundPlayer, MediaPlayer> playerMap = new HashMap();
    private final AudioStreamService streamService;
    private final AudioPathProvider pathProvider;
    private final Context context;

    public DefaultMediaSoundEngine(VolumeService volumeService, AudioStreamService streamService, AudioPathProvider pathProvider, Context context) {
        this.volumeService = volumeService;
        this.streamService = streamService;
        this.pathProvider = pathProvider;
        this.context = context;
    }

    /**
     * Returning true tells MediaPlayer the error was handled, so the completion listener is not
     * called as well.
     */
    public static boolean onPlayerError(DefaultMediaSoundEngine instance, SoundEngine.TextToSpeechListener textToSpeechListener, MediaPlayer mediaPlayer, int what, int extra) {
        instance.releasePlayer(mediaPlayer, textToSpeechListener);
        return true;
    }

    private boolean releasePlayer(MediaPlayer mediaPlayer, SoundEngine.TextToSpeechListener textToSpeechListener) {
        mediaPlayer.release();
        HashMap<SoundPlayer, MediaPlayer> hashMap = this.playerMap;
        // The entry is looked up by value because the completion and error callbacks only receive
        // the MediaPlayer, not the SoundPlayer.
        hashMap.remove(MapExtensionsFunctionsKt.findKeyByValue(hashMap, mediaPlayer));
        textToSpeechListener.onSoundFinished();
        return true;
    }

    @Override
    public void pause(SoundPlayer soundPlayer) {
        // Pausing is a full stop and release, so a later play starts the sound again with a new
        // MediaPlayer.
        stop(soundPlayer);
    }

    private void configureSource(MediaPlayer mediaPlayer, SoundPlayer soundPlayer) throws IOException {
        switch (soundPlayer.getSource()) {
            case ASSETS:
                // The path and id are joined with no separator. For example, path "voice/" and id
                // "beep.mp3" open the asset "voice/beep.mp3".
                StringBuilder sb = new StringBuilder();
                sb.append(this.pathProvider.getAudioPath());
                sb.append(soundPlayer.getSoundId());
                // The descriptor is closed right after setDataSource. The offset and length are
                // passed because an asset's descriptor can point into a larger packaged file.
                try (AssetFileDescriptor fileDescriptor = this.context.getAssets().openFd(sb.toString())) {
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                }
                break;
            case DIRECT_LINK:
                // The sound id is passed straight through as a path or URI string.
                mediaPlayer.setDataSource(soundPlayer.getSoundId());
                break;
        }
    }

    @Override
    public void play(SoundPlayer soundPlayer, SoundEngine.TextToSpeechListener textToSpeechListener) {
        log.debug("playItem");
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnErrorListener((mediaPlayer2, what, extra) -> onPlayerError(this, textToSpeechListener, mediaPlayer2, what, extra));
        mediaPlayer.setOnCompletionListener((mediaPlayer2) -> {
            releasePlayer(mediaPlayer2, textToSpeechListener);
        });
        try {
            // Stream type and volume factor are read once per sound, before prepare. Later volume
            // changes do not reach a sound that is already playing.
            mediaPlayer.setAudioStreamType(this.streamService.getStreamType().systemValue);
            float volumeFactor = this.volumeService.getState().getVolumeFactor();
            mediaPlayer.setVolume(volumeFactor, volumeFactor);
            configureSource(mediaPlayer, soundPlayer);
            // Registered before prepare, so a failure in prepare or start lets releasePlayer find
            // and remove this entry. A failure in configureSource happens before this line, so no
            // entry exists then.
            this.playerMap.put(soundPlayer, mediaPlayer);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception exception) {
            log.debug(exception.toString());
            releasePlayer(mediaPlayer, textToSpeechListener);
        }
    }

    @Override
    public void stop(SoundPlayer soundPlayer) {
        MediaPlayer mediaPlayer = this.playerMap.get(soundPlayer);
        if (mediaPlayer != null) {
            // A player that is not currently playing is neither stopped nor released and stays in
            // the map. Unlike completion, stop never calls the listener's onSoundFinished.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                this.playerMap.remove(soundPlayer);
            }
        }
    }
}
