/*
 * A playlist of file paths. replaceWith collapses it to one path and sets a flag that is never
 * cleared.
 */
package eu.rennorex.sound.playlist;

public class FilePlayList extends AbstractPlayList<String> {

    private boolean concatenated = false;

    final void replaceWith(String path) {
        clear();
        add(path);
        concatenated = true;
    }

    public final boolean isConcatenated() {
        return concatenated;
    }

    public final void addFile(String s) {
        add(s);
    }
}
