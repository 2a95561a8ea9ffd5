/*
 * Lazily creates an AudioFocusController2 from the system audio and notification services and
 * hands that same instance to every later caller. When either service is unavailable it returns a
 * fresh do-nothing controller instead. That fallback is not cached, so the next call looks the
 * services up again.
 */
package com.fenlerix.audio.app;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;

public final class DefaultAudioFocusProvider implements AudioFocusProvider {

    private final Context context;
    private AudioFocusController2 audioFocusController;

    public DefaultAudioFocusProvider(Context context) {
        this.context = context;
    }

    @Override
    public AudioFocusController getAudioFocusController() {
        // The field is set only once both services were found, so null means either the first call
        // or an earlier failure.
        if (audioFocusController == null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (audioManager != null && notificationManager != null) {
                audioFocusController = new AudioFocusController2(audioManager, notificationManager);
            } else {
                return new NoAudioFocusController();
            }
        }
        return audioFocusController;
    }

    /**
     * Stands in when the system has no audio or notification service: no focus, no volume.
     */
    private static final class NoAudioFocusController implements AudioFocusController {
        @Override
        public boolean isFocused() { return false; }

        @Override
        public boolean isScoActive() { return false; }

        @Override
        public void setFocusListener(AudioFocusController.AudioFocusListener listener) { }

        @Override
        public void release() { }

        /**
         * Volumes are reported as -1 and requestFocus returns 0; the listener is never called.
         */
        @Override
        public int getStreamVolume(int streamType) { return -1; }

        @Override
        public int getStreamMaxVolume(int streamType) { return -1; }

        @Override
        public void stopSco() { }

        @Override
        public void setSpeakerphoneOn(boolean on) { }

        @Override
        public int requestFocus(AudioFocusController.AudioFocusListener listener, int streamMusic, int audioFocusGainTransient) { return 0; }

        @Override
        public boolean isMusicActive() { return false; }

        @Override
        public void abandonFocus() { }
    }

}
