/*
 * Base for playlist builders: toValidString gives the decimal string of an int, or null when
 * SoundUtils.isValidValue rejects it (-111, 0 or 255).
 */
package eu.rennorex.sound.playlist;

import eu.rennorex.sound.player.AbstractSoundPlayer;

public abstract class AbstractPlayListBuilder {

    protected static String toValidString(int valueToInsert) {
        return SoundUtils.isValidValue(valueToInsert) ? Integer.toString(valueToInsert) : null;
    }

    public interface OnPlayListCreatedListener {
        void onPlayListCreated(AbstractPlayList<?> list, AbstractSoundPlayer.Source type);
    }
}
