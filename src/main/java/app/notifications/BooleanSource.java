package app.notifications;

import io.reactivex.m_2;

/**
 * A source of a single Boolean flag, read through observeFlag.
 */
public interface BooleanSource {
    m_2<Boolean> observeFlag();
}
