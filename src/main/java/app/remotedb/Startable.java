package app.remotedb;

/**
 * Interface to control the remote database service
 */
public interface Startable {

    void start();

    void stop();
}
