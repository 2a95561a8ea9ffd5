/*
 * Groups two Listenable.Observer2 values as a pair: the first constructor argument comes back from
 * getFirst and the second from getSecond, with no setters.
 */
package app.images;

import app.lifecycle3.Listenable;

public final class ImagePair implements Listenable {
    private Listenable.Observer2 first;
    private Listenable.Observer2 second;

    public ImagePair(Listenable.Observer2 observer2, Listenable.Observer2 observer22) {
        this.second = observer22;
        this.first = observer2;
    }

    public final Listenable.Observer2 getFirst() {
        return this.first;
    }

    public final Listenable.Observer2 getSecond() {
        return this.second;
    }
}
