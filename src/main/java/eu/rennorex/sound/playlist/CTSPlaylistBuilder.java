/*
 * Builder for CTS playlists that adds nothing to the shared base.
 */
package eu.rennorex.sound.playlist;

public class CTSPlaylistBuilder extends AbstractPlayListBuilder {
}
