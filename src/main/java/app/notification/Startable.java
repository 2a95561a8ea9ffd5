/*
 * Declares a single start method for types that must be started explicitly.
 */
package app.notification;

public interface Startable {
    void start();
}
