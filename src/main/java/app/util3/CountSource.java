/*
 * Single-method contract that supplies an int count on demand.
 */
package app.util3;

public interface CountSource {
    int getCount();
}
