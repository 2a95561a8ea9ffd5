/*
 * Speaks each string of a TTSPlayList through TextToSpeechService, registering itself as the
 * listener so that onAudioFinished stops the player. Pausing, finishing and muting all end speech
 * instead of holding a resume point.
 */
package eu.rennorex.sound.player;

import android.content.Context;

import com.fenlerix.androidCommons.model.AudioStreamType;
import com.fenlerix.androidCommons.services.tts.TextToSpeechService;

import eu.rennorex.sound.playlist.TTSPlayList;

public class TTSSoundPlayer extends AbstractSoundPlayer<TTSPlayList, String> implements TextToSpeechService.TextToSpeechListener {

    private static String TAG = "TTSSoundPlayer";
    private final TextToSpeechService mTTSService;

    public TTSSoundPlayer(TTSPlayList ttsPlayList, Context ctx, AudioStreamType audioStreamType, TextToSpeechService ttsService) {
        super(ctx, ttsPlayList, audioStreamType);
        this.mTTSService = ttsService;
    }


    @Override
    protected void playItem(String song) {
        // Passing this as the listener makes onAudioFinished arrive here.
        mTTSService.speak(song, mAudioStreamType, this);
    }

    @Override
    protected void pauseItem() {
        // shutdown is used instead of a pause, so speech cannot resume where it stopped.
        mTTSService.shutdown();
    }

    @Override
    protected void onPlayerFinish() {
        mTTSService.shutdown();
        super.onPlayerFinish();
    }

    @Override
    public void mute() {
        // Muting stops playback rather than lowering the volume.
        this.stop();
    }

    @Override
    public void onAudioFinished() {
        this.stop();
    }
}
