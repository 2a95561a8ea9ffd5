/*
 * Mutable holder for a connection URL, a database name, a direction and a mode. The constructor
 * takes direction and mode as integer ids and converts them with Direction.fromId and Mode.fromId.
 * An out-of-range id therefore throws IllegalStateException before any object is built. The
 * setters take enum values directly, with no checks, and accept null.
 */
package com.cydavo.library.remoteDatabase.configuration;

public class Configuration {
    private String m_connectionUrl;
    private String m_databaseName;
    private Direction m_direction;
    private Mode m_mode;

    public Configuration(String pConnectionUrl, String pDatabaseName, int pDirection, int pMode){
        setConnectionUrl(pConnectionUrl);
        setDatabaseName(pDatabaseName);
        setDirection(Direction.fromId(pDirection));
        setMode(Mode.fromId(pMode));
    }

    public String getConnectionUrl() {
        return m_connectionUrl;
    }

    public void setConnectionUrl(String pConnectionUrl) {
        this.m_connectionUrl = pConnectionUrl;
    }

    public String getDatabaseName() {
        return m_databaseName;
    }

    public void setDatabaseName(String pDatabaseName) {
        this.m_databaseName = pDatabaseName;
    }

    public Direction getDirection() {
        return m_direction;
    }

    public void setDirection(Direction pDirection) {
        this.m_direction = pDirection;
    }

    public Mode getMode() {
        return m_mode;
    }

    public void setMode(Mode pMode) {
        this.m_mode = pMode;
    }
}
