package app.daynight;

import io.reactivex.m_2;

/**
 * Current night flag plus a stream of its changes.
 */
public interface DayNightSource {

    boolean isNight();
    m_2<Boolean> observeNight();
}
