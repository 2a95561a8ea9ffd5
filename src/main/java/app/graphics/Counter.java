/*
 * Counts calls to increment, halving the count when it reaches Integer.MAX_VALUE so that it never
 * overflows.
 */
package app.graphics;

public final class Counter {
    private int count;

    public final void increment() {
        count++;
        if (count == Integer.MAX_VALUE) {
            count = count / 2;
        }
    }
}
