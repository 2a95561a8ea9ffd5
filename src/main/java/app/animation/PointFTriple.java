/*
 * Holds three PointF points in final fields; the getters return the held objects themselves and
 * the setters change their coordinates in place.
 */
package app.animation;

import android.graphics.PointF;

public final class PointFTriple {
    private final PointF first;
    private final PointF second;
    private final PointF third;

    /**
     * Starts all three points at the origin.
     */
    public PointFTriple() {
        this.first = new PointF();
        this.second = new PointF();
        this.third = new PointF();
    }

    /**
     * The given points are stored as passed, so setFirst, setSecond and setThird also move the
     * caller's PointF objects.
     */
    public PointFTriple(PointF first, PointF second, PointF third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final PointF getFirst() {
        return this.first;
    }

    public final PointF getSecond() {
        return this.second;
    }

    public final PointF getThird() {
        return this.third;
    }

    public final void setFirst(float x, float y) {
        this.first.set(x, y);
    }

    public final void setSecond(float x, float y) {
        this.second.set(x, y);
    }

    public final void setThird(float x, float y) {
        this.third.set(x, y);
    }
}
