package app.remotedb;

/**
 * Interface to control the remote database service
 */
public interface RemoteDbController {

    void refresh();

    void disconnect();

    void connect();
}
