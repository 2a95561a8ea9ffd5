package app.gate

import app.connection.ConnectionStatus

/**
 * Checks if the service is connected.
 */
class ConnectionCheck(
    private val service: ConnectionStatus
) {
    /**
     * There is no caching; each call asks the connection status again.
     */
    fun isServiceConnected(): Boolean = service.isConnected()
}
