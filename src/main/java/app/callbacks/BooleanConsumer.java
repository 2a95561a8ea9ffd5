/*
 * Callback that receives a single boolean value through accept.
 */
package app.callbacks;

public interface BooleanConsumer {
    void accept(boolean value);
}
