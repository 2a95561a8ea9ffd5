package app.connection;

import io.reactivex.m_2;

/**
 * Connection state, offered through observeConnected and as a current value through isConnected.
 */
public interface ConnectionStatus {
    m_2<Boolean> observeConnected();
    boolean isConnected();
}
