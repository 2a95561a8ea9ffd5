/*
 * Contract for a service that can be started and stopped.
 */
package alert.update;

public interface ServiceLifecycle {
    void start();

    void stop();
}
