/*
 * Looks up a string by its integer resource key.
 */
package app.util2;

public interface StringProvider {
    String getString(int stringKey);
}
