package com.fenlerix.audio.app;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;

import app.helpers.SharedUtils;

public final class DefaultAudioFocusProvider implements AudioFocusProvider {

    private final Context context;
    private AudioFocusController2 audioFocusController;

    public DefaultAudioFocusProvider(Context context) {
        this.context = context;
    }

    @Override
    public AudioFocusController getAudioFocusController() {
        if (audioFocusController == null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (audioManager != null && notificationManager != null) {
                audioFocusController = new AudioFocusController2(audioManager, notificationManager);
            } else {
                return new SharedUtils();
            }
        }
        return audioFocusController;
    }

}
