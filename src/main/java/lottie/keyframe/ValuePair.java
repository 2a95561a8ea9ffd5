/*
 * Mutable holder of two values; setValues replaces both at once and returns the same pair for
 * chaining.
 */
package lottie.keyframe;

/**
 * Holds a pair of values.
 */
public final class ValuePair<T> {
    private T first;
    private T second;

    public final ValuePair setValues(T first, T second) {
        this.first = first;
        this.second = second;
        return this;
    }

}
