/*
 * Sound service that turns play requests into local broadcasts of SoundIntent actions: playFiles
 * sends the file names under the TEXT_FILES extra, and playText sends the string with the
 * PLAY_GUIDANCE_ANNOUNCE_TTS action. stop and release call CoyoteSoundController directly and send
 * no broadcast.
 */
package com.lordevia.sound;

import android.content.Intent;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.SoundIntent;
import com.fenlerix.androidCommons.services.sound.SoundService;

public class DelegateSoundService implements SoundService {

    @Override
    public void playFiles(String[] str) {
        CustomLocalBroadcastManager.getInstance().sendBroadcast(new SoundIntent(SoundIntent.SoundAction.PLAY_GUIDANCE_ANNOUNCE).
            putExtra("TEXT_FILES",str));
    }

    @Override
    public void playText(String str) {
        CustomLocalBroadcastManager.getInstance().sendBroadcast(SoundIntent.create(SoundIntent.SoundAction.PLAY_GUIDANCE_ANNOUNCE_TTS, str));
    }

    @Override
    public void stop() {
        CoyoteSoundController.stopSound();
    }

    @Override
    public void release() {
        CoyoteSoundController.releaseSound();
    }

}
