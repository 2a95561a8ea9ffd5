/*
 * addText appends a text through the package-private add.
 */
package eu.rennorex.sound.playlist;

public class TTSPlayListBuilder extends AbstractPlayListBuilder {
    protected static void addText(TTSPlayList list,String text) {
        list.add(text);
    }
}
