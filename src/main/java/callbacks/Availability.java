package callbacks;

import io.reactivex.m_2;

/**
 * Exposes availability as an m_2 stream of Boolean values.
 */
public interface Availability {
    m_2<Boolean> observeAvailability();
}
