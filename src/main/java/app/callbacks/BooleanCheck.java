/*
 * Callback that takes no arguments and returns a boolean answer from invoke.
 */
package app.callbacks;

public interface BooleanCheck {
    boolean invoke();
}
