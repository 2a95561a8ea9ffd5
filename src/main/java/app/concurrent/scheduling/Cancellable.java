/*
 * Lets a caller stop scheduled work through a single cancel call.
 */
package app.concurrent.scheduling;

public interface Cancellable {
    void cancel();
}
