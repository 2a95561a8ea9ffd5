package eu.rennorex.sound.playlist;

import java.util.ArrayList;

/**
 * Ordered items with a cursor. Index -1 means before the first item, so the first next() returns
 * item 0. An empty list reports isLast() at once (-1 >= -1).
 */
public abstract class AbstractPlayList<ContentType> implements Cloneable {
    private final ArrayList<ContentType> items = new ArrayList<>();

    private int index = -1;

    AbstractPlayList() {}

    /**
     * @return the next item or null if there is no next item
     */
    public final ContentType next() {
        // The index keeps growing past the end, so current() also returns null once next() has run
        // out.
        if (++index < items.size() && index >= 0)
            return items.get(index);

        return null;
    }

    /**
     * @return the current item or null if there is no current item
     */
    public final ContentType current() {
        if (index < items.size() && index >= 0)
            return items.get(index);

        return null;
    }

    /**
     * @return true if last item is the current one, false otherwise
     */
    public final boolean isLast() { return index >= items.size() - 1; }

    final void add(ContentType content) {
        items.add(content);
    }

    /**
     * reset index value to start reading the playlist from the beginning
     */
    public final void reset() {
        index = -1;
    }

    /**
     * Empties the items and rewinds, whereas reset() only rewinds.
     */
    public final void clear() { items.clear(); index = -1; }

}
