/*
 * A playlist of strings that are spoken by TTSSoundPlayer.
 */
package eu.rennorex.sound.playlist;

public class TTSPlayList extends AbstractPlayList<String> {
}
