/*
 * Factory contract that returns a player for a playlist, source type and stream.
 */
package eu.rennorex.sound.player;

import com.fenlerix.androidCommons.model.AudioStreamType;

import eu.rennorex.sound.playlist.AbstractPlayList;

public interface SoundPlayer {
    AbstractSoundPlayer getSoundPlayer(AbstractPlayList list, AbstractSoundPlayer.Source source, AudioStreamType stream);
}
