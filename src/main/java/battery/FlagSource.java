package battery;

import io.reactivex.m_2;

/**
 * Callers read the flag by subscribing to the returned m_2 of Boolean values.
 */
public interface FlagSource {
    m_2<Boolean> observe();
}
