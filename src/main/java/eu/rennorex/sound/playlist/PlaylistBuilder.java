/*
 * Creates a playlist builder for a given Source type and file extension.
 */
package eu.rennorex.sound.playlist;

import com.lordevia.sound.ICoyotePlayListBuilder;

import eu.rennorex.sound.player.AbstractSoundPlayer;

public interface PlaylistBuilder {
    ICoyotePlayListBuilder createBuilder(final AbstractSoundPlayer.Source type, final String fileExtension);
}
