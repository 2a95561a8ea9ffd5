/*
 * Routes guidance output to two players: text goes to the priority player at GUIDANCE priority,
 * and a list of sound files goes to the beep player as speech with no beep enum.
 */
package com.fenlerix.sound;

import com.fenlerix.audio.players.SoundPlayer;

import app.audio2.BeepPlayer;
import app.audio2.PriorityPlayer;
import app.voice.VoicePlayer;

import java.util.Arrays;

/**
 * Simplest SoundPlayer : Play text messages or file sounds
 */
public final class GuidanceSoundPlayer implements VoicePlayer {
    private PriorityPlayer textPlayer;
    private BeepPlayer filePlayer;

    public GuidanceSoundPlayer(PriorityPlayer textPlayer, BeepPlayer filePlayer) {
        this.textPlayer = textPlayer;
        this.filePlayer = filePlayer;
    }

    @Override
    public final void playFiles(String[] soundFileList) {
        // Arrays.asList wraps the array without copying it, and a null array throws
        // NullPointerException here.
        filePlayer.playBeepWithSpeech(null, Arrays.asList(soundFileList), null);
    }

    @Override
    public final void playText(String textToRead) {
        textPlayer.playSound(SoundPlayer.SoundPriority.GUIDANCE, textToRead, null);
    }
}
