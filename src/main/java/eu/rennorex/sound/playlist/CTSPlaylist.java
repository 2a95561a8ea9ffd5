/*
 * A playlist of CTSSoundModel items, with navigation taken from the base class.
 */
package eu.rennorex.sound.playlist;

import eu.rennorex.sound.model.CTSSoundModel;

public class CTSPlaylist extends AbstractPlayList<CTSSoundModel> {
}
